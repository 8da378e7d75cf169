package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * InterfaceAds
 * 广告接口类，所有广告实现类必须实现本接口。
 */
public interface InterfaceAds {
	/**
	 * Ads plugins are category 1. The ads, analytics, IAP and social interfaces use values 1 to 4,
	 * so each value must stay distinct.
	 */
	public final static int PluginType = 1;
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
	 * 初始化，配置开发者信息。
	 * @param cpInfo 各广告商要求必须的开发者信息。
	 */
	public void configDeveloperInfo(Hashtable<String, String> cpInfo);
	
	/**
	 * 显示广告条。
	 * @param type 广告条类型。
	 * @param pos 广告条显示位置。
	 * @param offsetY 与pos对应的偏移量y值。
	 */
	public void showAds(int type, int pos, int offsetY);
	
	/**
	 * 隐藏广告条。
	 * @param type 广告条类型。
	 */
	public void hideAds(int type);
	
	/**
	 * 消费虚拟币。
	 * @param amount 虚拟币数量。
	 */
	public void spendPoints(int amount);
}
