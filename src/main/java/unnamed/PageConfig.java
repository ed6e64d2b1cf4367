/*
 * A single shared instance. getCodeId returns null and getTabId returns 0 until set runs, and each
 * set replaces both values.
 */
package unnamed;

/**
 * The ids of the page the SDK's player opens on, set when the SDK is configured.
 */
public final class PageConfig {
    private static final PageConfig INSTANCE = new PageConfig();
    private String codeId;
    private int tabId;

    public static PageConfig get() {
        return INSTANCE;
    }

    public void set(String codeId, int tabId) {
        this.codeId = codeId;
        this.tabId = tabId;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getTabId() {
        return tabId;
    }
}
