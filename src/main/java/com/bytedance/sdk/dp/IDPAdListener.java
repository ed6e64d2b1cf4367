package com.bytedance.sdk.dp;

/**
 * The host's callbacks for the ads shown among its content.
 */
public interface IDPAdListener {
}
