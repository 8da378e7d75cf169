package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * InterfaceAnalytics
 * 用户行为统计分析接口类，所有用户行为统计分析实现类必须实现本接口。
 */
public interface InterfaceAnalytics {
	/**
	 * Analytics plugins are category 2, distinct from ads (1), IAP (3) and social (4).
	 * Implementations should expect each logTimedEventBegin to be matched by a logTimedEventEnd
	 * with the same event ID, as the methods below describe.
	 */
	public final static int PluginType = 2;
	
	/**
	 * 设置调试模式，正式发布时应该关闭调试模式。
	 * @param debug 是否调试模式，true表示打开调试模式，false表示关闭调试模式。
	 */
	public void setDebugMode(boolean debug);
	
	/**
	 * 获取插件版本号。
	 * @return 返回插件版本号。
	 */
	public String getPluginVersion();
	
	/**
	 * 获取内嵌集成的第三方SDK的版本号。
	 * @return 返回第三方SDK的版本号。
	 */
	public String getSDKVersion();
	
	/**
	 * 开始统计
	 * @param appKey 开发者注册的程序key。
	 */
	public void startSession(String appKey);
	
	/**
	 * 设置暂停多久后结束session
	 * @param millis 
	 */
	public void setSessionContinueMillis(int millis);
	
	/**
	 * 设置是否捕捉未处理的异常
	 * @param enabled
	 */
	public void setCaptureUncaughtException(boolean enabled);
	
	/**
	 * 停止session
	 */
	public void stopSession();
	
	/**
	 * 记录事件
	 * @param eventID 用户指定一个事件名称
	 */
	public void logEvent(String eventID);
        
    /**
     * 记录事件
     * @param eventID 用户指定一个事件名称
     * @param paramMap 包含k-V的内容
     */
    public void logEvent(String eventID, Hashtable<String, String> paramMap);
    
    /**
     * 统计事件开始，与logTimedEventEnd成对使用
     * @param eventID 事件名称
     */
    public void logTimedEventBegin(String eventID);
    
    /**
     * 统计事件结束
     * @param eventID 事件名称
     */
    public void logTimedEventEnd(String eventID);
    
    /**
     * 记录错误
     * @param errorID 用户指定的错误ID
     * @param message 错误的详细信息
     */
    public void logError(String errorID, String message);
}
