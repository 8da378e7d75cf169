package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * InterfaceIAP
 * 应用内支付接口类，所有应用内支付实现类必须实现本接口。
 */
public interface InterfaceIAP {
	/**
	 * IAP plugins are category 3. Keep this value unique among the plugin interfaces' PluginType
	 * constants.
	 */
	public final static int PluginType = 3;
	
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
	 * 配置开发者信息
	 * @param devInfo 开发者信息。
	 */
	public void configDeveloperInfo(Hashtable<String, String> devInfo);
	
	/**
	 * 购买商品
	 * @param info 商品信息
	 */
	public void payForProduct(Hashtable<String, String> info);
}
