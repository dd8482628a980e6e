/*
 * Maps an int index and a long to a long, and Factory adapts a LongUnaryOperator into this shape.
 */
package unnamed;

import java.util.Objects;
import java.util.function.LongUnaryOperator;

public interface IntLongToLongFunction {
    long applyLong(int index, long operand);

    class Factory {
        private Factory() {
        }

        /**
         * The operator is null-checked once here, and the returned function ignores the index.
         */
        public static IntLongToLongFunction fromLongUnaryFunction(LongUnaryOperator unaryFunction) {
            Objects.requireNonNull(unaryFunction);
            return new IntLongToLongFunction() {
                @Override
                public long applyLong(int index, long operand) {
                    return unaryFunction.applyAsLong(operand);
                }
            };
        }
    }


}
