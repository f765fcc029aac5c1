// Stand-in for the NIM SDK's AVChatSessionStats.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}
