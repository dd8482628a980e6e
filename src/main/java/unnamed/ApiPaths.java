/*
 * Groups endpoint paths as string constants, one nested interface per resource. Fields in an
 * interface are implicitly public, static and final, so callers read them as
 * ApiPaths.BillApi.uploadPath and so on. The asset, bill, budget, book and category groups each
 * hold an upload, a delete and a sync path under the same keep-account prefix, differing only in
 * the last segment. Every path is relative, with no leading slash or host.
 */
package unnamed;

public class ApiPaths {
    public interface TabApi {
        String tabPath = "tool-appbase-service/api/tab";
        String userProtocolSwitchPath = "currency-service-api/api/common/userProtocolConfig/switch";
    }

    /**
     * Binding has only an upload path, with no delete or sync counterpart.
     */
    public interface BindApi {

        String uploadPath = "tool-activity-service/api/keep-account/upload/bind";
    }


    public interface AssetApi {
        String uploadPath = "tool-activity-service/api/keep-account/upload/asset";
        String deletePath = "tool-activity-service/api/keep-account/delete/asset";
        String syncPath = "tool-activity-service/api/keep-account/sync/asset";
    }

    public interface BillApi {
        String uploadPath = "tool-activity-service/api/keep-account/upload/bill";
        String deletePath = "tool-activity-service/api/keep-account/delete/bill";
        String syncPath = "tool-activity-service/api/keep-account/sync/bill";
    }

    public interface BudgetApi {
        String uploadPath = "tool-activity-service/api/keep-account/upload/budget";
        String syncPath = "tool-activity-service/api/keep-account/sync/budget";
        String deletePath = "tool-activity-service/api/keep-account/delete/budget";
    }

    public interface BookApi {
        String uploadPath = "tool-activity-service/api/keep-account/upload/book";
        String deletePath = "tool-activity-service/api/keep-account/delete/book";
        String syncPath = "tool-activity-service/api/keep-account/sync/book";
    }

    public interface CategoryApi {
        String uploadPath = "tool-activity-service/api/keep-account/upload/category";
        String deletePath = "tool-activity-service/api/keep-account/delete/category";
        String syncPath = "tool-activity-service/api/keep-account/sync/category";
    }
}
