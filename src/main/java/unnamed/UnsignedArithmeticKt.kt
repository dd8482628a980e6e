/*
 * Provides max and min helpers for unsigned integer types that compare by unsigned value, so
 * 4294967295u counts as larger than 1u. The two-argument forms return one operand. The vararg
 * forms fold the two-argument form over the remaining arguments from left to right, and the
 * private three-argument forms nest two calls.
 */
package unnamed

/**
 * On equal inputs a is returned, since b is chosen only when it is strictly larger.
 */
public fun maxUShort(a: UShort, b: UShort): UShort = if (a < b) b else a

public fun maxUInt(a: UInt, b: UInt): UInt = if (a < b) b else a

public fun maxUByte(a: UByte, b: UByte): UByte = if (a < b) b else a

/**
 * With no extra arguments the result is a itself. For maxOfUInts(3u, 7u, 5u) the result starts at
 * 3, becomes 7, then stays 7.
 */
@ExperimentalUnsignedTypes
public fun maxOfUInts(a: UInt, vararg other: UInt): UInt {
  var result = a
  for (item in other) result = maxUInt(result, item)
  return result
}

@ExperimentalUnsignedTypes
public fun maxOfULongs(a: ULong, vararg other: ULong): ULong {
  var result = a
  for (item in other) result = maxULong(result, item)
  return result
}

private fun maxUShortOf3(a: UShort, b: UShort, c: UShort): UShort = maxUShort(a, maxUShort(b, c))

private fun maxUIntOf3(a: UInt, b: UInt, c: UInt): UInt = maxUInt(a, maxUInt(b, c))

@ExperimentalUnsignedTypes
public fun maxOfUBytes(a: UByte, vararg other: UByte): UByte {
  var result = a
  for (item in other) result = maxUByte(result, item)
  return result
}

private fun maxUByteOf3(a: UByte, b: UByte, c: UByte): UByte = maxUByte(a, maxUByte(b, c))

public fun maxULong(a: ULong, b: ULong): ULong = if (a < b) b else a

private fun maxULongOf3(a: ULong, b: ULong, c: ULong): ULong = maxULong(a, maxULong(b, c))

@ExperimentalUnsignedTypes
public fun maxOfUShorts(a: UShort, vararg other: UShort): UShort {
  var result = a
  for (item in other) result = maxUShort(result, item)
  return result
}

/**
 * Mirrors maxUShort: b is taken only when a is strictly larger, so equal inputs return a.
 */
public fun minUShort(a: UShort, b: UShort): UShort = if (a > b) b else a

public fun minUInt(a: UInt, b: UInt): UInt = if (a > b) b else a

public fun minUByte(a: UByte, b: UByte): UByte = if (a > b) b else a

/**
 * For minOfUInts(9u, 2u, 4u) the result starts at 9, becomes 2, then stays 2.
 */
@ExperimentalUnsignedTypes
public fun minOfUInts(a: UInt, vararg other: UInt): UInt {
  var result = a
  for (item in other) result = minUInt(result, item)
  return result
}

@ExperimentalUnsignedTypes
public fun minOfULongs(a: ULong, vararg other: ULong): ULong {
  var result = a
  for (item in other) result = minULong(result, item)
  return result
}

private fun minUShortOf3(a: UShort, b: UShort, c: UShort): UShort = minUShort(a, minUShort(b, c))

private fun minUIntOf3(a: UInt, b: UInt, c: UInt): UInt = minUInt(a, minUInt(b, c))

@ExperimentalUnsignedTypes
public fun minOfUBytes(a: UByte, vararg other: UByte): UByte {
  var result = a
  for (item in other) result = minUByte(result, item)
  return result
}

private fun minUByteOf3(a: UByte, b: UByte, c: UByte): UByte = minUByte(a, minUByte(b, c))

/**
 * ULong compares across the full 64-bit range, so minULong(0u, ULong.MAX_VALUE) returns 0u.
 */
public fun minULong(a: ULong, b: ULong): ULong = if (a > b) b else a

private fun minULongOf3(a: ULong, b: ULong, c: ULong): ULong = minULong(a, minULong(b, c))

@ExperimentalUnsignedTypes
public fun minOfUShorts(a: UShort, vararg other: UShort): UShort {
  var result = a
  for (item in other) result = minUShort(result, item)
  return result
}
