package unnamed;

import com.sdk.engine.UUIDType;

public interface ErrorCallback {
    /**
     * @param errorCode UUIDType 类型值
     * @param message 附带信息
     */
    void onError(@UUIDType int errorCode, String message);
}
