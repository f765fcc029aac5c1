// Stand-in for the NIM SDK's MemberPushOption.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MemberPushOption implements Serializable {
}
