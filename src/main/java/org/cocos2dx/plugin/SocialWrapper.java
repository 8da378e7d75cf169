/*
 * Reports a share plugin's result to native code after posting the call to the GL thread, so the
 * native callback runs there. The SHARERESULT constants give the result codes.
 */
package org.cocos2dx.plugin;

public class SocialWrapper {
	public static final int SHARERESULT_SUCCESS = 0;
	public static final int SHARERESULT_FAIL = 1;
	public static final int SHARERESULT_CANCEL = 2;
	public static final int SHARERESULT_TIMEOUT = 3;
		
	public static void onShareResult(final InterfaceSocial plugin, final int result, final String msg) {
		// 运行在opengl线程
		PluginWrapper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				String name = plugin.getClass().getName();
				// Passes the plugin's class name in slash form, so org.cocos2dx.plugin.Foo becomes
				// org/cocos2dx/plugin/Foo.
				nativeOnShareResult(name.replace('.', '/'), result, msg);	
			}
		});
	}
	
	private static native void nativeOnShareResult(String className, int ret, String msg);
	
}
