// Stand-in for the NIM SDK's NIMAntiSpamOption.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class NIMAntiSpamOption implements Serializable {
}
