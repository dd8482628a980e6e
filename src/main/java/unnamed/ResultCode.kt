/*
 * Integer result codes kept as named constants; each name repeats its number, apart from
 * CODE_NOT_SET.
 */
package unnamed

object ResultCode {
    /**
     * -1 marks a code that has not been assigned; it cannot clash with the other codes here, which
     * are all positive.
     */
    const val CODE_NOT_SET = -1

    const val CODE_991 = 991

    const val CODE_981 = 981

    const val CODE_971 = 971

    const val CODE_961 = 961

    const val CODE_962 = 962

    const val CODE_211 = 211

    const val CODE_212 = 212

    const val CODE_213 = 213

    const val CODE_214 = 214

    const val CODE_311 = 311

    const val CODE_312 = 312

    const val CODE_313 = 313

    const val CODE_314 = 314

    const val CODE_411 = 411

    const val CODE_412 = 412

    const val CODE_951 = 951

}
