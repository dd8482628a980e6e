/*
 * Keeps a running count of shown ads, a running eCPM total and an ARPU figure derived from that
 * total, and persists all three as JSON in MMKV so counting continues across restarts. loadAd
 * passes the loader's position, source and eCPM to accumulateEcpm. accumulateEcpm drops the event
 * once the user's attribution time is more than a day old, and otherwise asks AdRevenueManager for
 * an eCPM value. That value's callback runs applyEcpm, which updates the totals under a write
 * lock, may notify the listener and writes the new state back to the store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.MMKVUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AccumulativeEcpmTracker implements AdLoadController{
    private static final String TAG = StringCipher.decrypt("");
    /**
     * Guards adShowCount and both totals against concurrent applyEcpm callbacks; only the write
     * lock is ever taken.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int adShowCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeArpu;

    /**
     * MMKV instance opened in the constructor and rewritten with the serialized state after each
     * applied eCPM.
     */
    private final MMKV store;
    private static final String STATE_KEY = StringCipher.decrypt("");

    public AccumulativeEcpmTracker(){
        store = MMKVUtils.mmkvWithID(StringCipher.decrypt(""));
        String json = store.decodeString(StringCipher.decrypt(""), null);
        // An absent or empty stored string, or a parse that returns null, leaves both totals null,
        // so the checks below start them at zero.
        if (!TextUtils.isEmpty(json)){
            AccumulatedState state = JSON.parseObject(json, AccumulatedState.class);
            if(state != null){
                adShowCount = state.showCount;
                accumulativeEcpm = new BigDecimal(state.ecpmJson);
                accumulativeArpu = new BigDecimal(state.arpuJson);
            }
        }
        if (accumulativeEcpm == null){
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null){
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * JSON shape of the persisted state; the amounts are written with BigDecimal.toString and read
     * back with new BigDecimal(String), which keeps their exact digits and scale.
     */
    private static class AccumulatedState{
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String ecpmJson;

        @JSONField(name = "accumulativeARPU")
        public String arpuJson;

        public static String serialize(int adShowCount, String ecpm, String arpu) {
            AccumulatedState state = new AccumulatedState();
            state.showCount = adShowCount;
            state.ecpmJson = ecpm;
            state.arpuJson = arpu;
            return JSON.toJSONString(state);
        }
    }

    /**
     * No eCPM is forwarded when the attribution time is more than 86,400,000 ms (one day) in the
     * past. When no IUserService is registered, the age check is skipped and the eCPM is always
     * forwarded.
     */
    private void accumulateEcpm(int positionType, String sourceName, String sourceCode, double sourceEcpm
            , final LoadListener loadListener){
        IUserService iUserService = ModuleService.getService(IUserService.class);
        if (iUserService != null) {
            long userActiveTime = iUserService.getUserAttributionTime();
            if (System.currentTimeMillis() - userActiveTime > 24 * 60 * 60 * 1000){
                LogUtils.logd(TAG, StringCipher.decrypt(""));
                return;
            }
        }
        // The totals change only inside this callback, so nothing is counted until
        // AdRevenueManager delivers a BigDecimal.
        AdRevenueManager.getInstance().obtainEcpm(positionType, sourceName, sourceCode, sourceEcpm
                , decimal ->  applyEcpm(sourceCode, iUserService, loadListener, decimal));
        return;
    }

    /**
     * Adds one show and the given eCPM to the totals, recomputes ARPU as total eCPM × 100 / 1000,
     * may notify the listener, and persists the result.
     */
    private void applyEcpm(String sourceCode, IUserService iUserService, LoadListener loadListener, BigDecimal ecpm) {
        lock.writeLock().lock();
        try{
            LogUtils.logd(TAG, StringCipher.decrypt("") + sourceCode);
            LogUtils.logd(TAG, StringCipher.decrypt("") + ecpm);
            LogUtils.logd(TAG, StringCipher.decrypt("") + adShowCount);
            LogUtils.logd(TAG, StringCipher.decrypt("") + accumulativeEcpm.toString());
            LogUtils.logd(TAG, StringCipher.decrypt("") + accumulativeArpu.toString());
            adShowCount++;
            accumulativeEcpm = accumulativeEcpm.add(ecpm);
            LogUtils.logd(TAG, StringCipher.decrypt("") + adShowCount);
            LogUtils.logd(TAG, StringCipher.decrypt("") + accumulativeEcpm.toString());

            // Scale 3 with RoundingMode.UP: a total of 123.4567 gives 12345.67 / 1000 = 12.34567,
            // stored as 12.346, and a total of 250 gives 25.000.
            BigDecimal calULT = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logd(TAG, StringCipher.decrypt("") + calULT.toString());

            // The age is checked again at callback time; once the day has passed, the totals are
            // still updated and saved and only the listener call is skipped.
            if (iUserService != null) {
                long userActiveTime = iUserService.getUserAttributionTime();
                if (System.currentTimeMillis() - userActiveTime > 24 * 60 * 60 * 1000){
                    LogUtils.logd(TAG, StringCipher.decrypt(""));
                }else {
                    // compareTo ignores scale, so 25.000 and 25 count as equal; any other
                    // difference passes the new ARPU text to onLoadFailed.
                    int comp = calULT.compareTo(accumulativeArpu);
                    if (comp != 0){
                        LogUtils.logd(TAG, StringCipher.decrypt(""));
                        if (loadListener != null) {
                            loadListener.onLoadFailed(calULT.toString());
                        }
                    }
                }
            }

            LogUtils.logd(TAG, StringCipher.decrypt(""));
            // The stored ARPU is replaced whatever the comparison gave, so the next call compares
            // against this value.
            accumulativeArpu = calULT;//使用计算出来的Arpu
            // Count, total and ARPU are saved together while the write lock is still held, so the
            // stored JSON matches the in-memory values.
            String v = AccumulatedState.serialize(adShowCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            store.encode(STATE_KEY, v);

        }finally {
            lock.writeLock().unlock();
        }
    }


    @Override
    public int getAdType() {
        return 10029;
    }

    @Override
    public void setLoadListener(final LoadListener loadListener) {

    }

    @Override
    public void loadAd(final AdLoader adLoader, final LoadListener loadListener) {
        // Maps the loader's position type, source type, position id and eCPM onto accumulateEcpm;
        // no ad is loaded here.
        accumulateEcpm(adLoader.getPositionType(), adLoader.getSource().getSourceType(), adLoader.getPositionId(), adLoader.getEcpm(), loadListener);
    }
}
