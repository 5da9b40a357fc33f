package com.welvetra.recall.android.net.bean.base;

/**
 * Gson bean for the "address" object of ChildPlayCredentialResponse. No app code reads its
 * fields, so it declares none and Gson skips the object's contents.
 */
public class Address {
}
