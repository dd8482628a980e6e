// Stand-in for the keep-alive SDK's NotificationConfig (com.noah.keeplivedemo), not served by any registry.
// ToolConfig only holds it as a value; no member of it is called.
package com.noah.keeplivedemo;

public class NotificationConfig {
}
