package org.cocos2dx.lib;

/** Stand-in for the cocos2d-x engine's helper: only ending the process. */
public class Cocos2dxHelper {
	public static void terminateProcess() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
