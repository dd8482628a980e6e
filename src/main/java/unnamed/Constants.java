/*
 * Groups int and string constants into nested interfaces: a single-bit flag, separate level bits
 * and small sequential state codes.
 */
package unnamed;

public class Constants {

    public interface FlagCodes {
        int FLAG_ENABLED = 0b0000_0001;
    }

    /**
     * Each level is its own bit, so levels can be OR-ed together, e.g. LEVEL_LOW | LEVEL_HIGH =
     * 0b101.
     */
    public interface LevelFlags {
        int LEVEL_LOW = 0b0000_0001;
        int LEVEL_MID = 0b0000_0010;
        int LEVEL_HIGH = 0b0000_0100;
    }

    /**
     * States are sequential values, not bits; MASK_VALUE spans the low five bits, enough for every
     * code here, the largest being 0b00101.
     */
    public interface StateCodes {
        int STATE_NONE = 0b00000;
        int STATE_ACTIVE = 0b00001;
        int STATE_PAUSED = 0b00010;
        int STATE_DONE = 0b00011;
        int STATE_ERROR = 0b00100;
        int STATE_CLOSED = 0b00101;
        int MASK_VALUE = 0b11111;
    }

    public interface BudgetKeys {
        String KEY_NEW_BUDGET = "new_budget";
    }

}
