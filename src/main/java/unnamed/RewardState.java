package unnamed;

/** Whether the interactive ad's page reported a reward. */
public class RewardState {
    public static volatile boolean rewarded;
}
