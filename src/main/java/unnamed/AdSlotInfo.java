/*
 * AdManager.loadAd passes the code id to AdLoader, and AdReporter logs it as ad_id. The listener
 * key finds the host's listener in AdManager.adListeners.
 */
package unnamed;

/**
 * One ad slot: the ad network's code id, and the key the host's listener for it is kept under in AdManager.
 */
public class AdSlotInfo {
    public String codeId;
    public int listenerKey;

    public AdSlotInfo(String codeId, int listenerKey) {
        this.codeId = codeId;
        this.listenerKey = listenerKey;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getListenerKey() {
        return listenerKey;
    }
}
