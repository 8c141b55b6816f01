// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): extra data of an answer.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
