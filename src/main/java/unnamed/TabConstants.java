/*
 * String keys under which a tab's id, name and URL are stored or passed.
 */
package unnamed;

public class TabConstants {
    public interface Keys {
        public static String TAB_ID_KEY = "key_tab_id";
        public static String TAB_NAME_KEY = "key_tab_name";
        public static String TAB_URL_KEY = "key_tab_url";
    }
}
