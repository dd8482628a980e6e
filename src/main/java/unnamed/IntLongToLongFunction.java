package unnamed;

public interface IntLongToLongFunction {
    long applyLong(int index, long operand);

    class Factory {
        private Factory() {
        }

        public static IntLongToLongFunction fromLongUnaryFunction(LongUnaryFunction unaryFunction) {
            Preconditions.requireNonNull(unaryFunction);
            return new IntLongToLongFunction() {
                @Override
                public long applyLong(int index, long operand) {
                    return unaryFunction.applyAsLong(operand);
                }
            };
        }
    }


}
