/* Stand-in for the growth SDK's sign-in type (a sign-in service is not rebuilt here): see README. */
package com.bytedance.pangrowthsdk.luckycat.api.mode;

/** The kind of sign-in requested; the stand-in knows a single one. */
public enum PangrowthLoginType {
    DEFAULT
}
