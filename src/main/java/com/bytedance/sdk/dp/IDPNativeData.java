package com.bytedance.sdk.dp;

/**
 * One content item as the host sees it.
 */
public interface IDPNativeData {
}
