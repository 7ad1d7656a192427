package co.belbefen.isdlink.net

// NetDevice：设备核心配置项（含app版本、图标等信息）
data class NetDevice(
    val id: String,  // 配置ID
    val device: String,  // 设备型号
    val appVersion: String,  // app版本
    val imgName: String,  // 图标名称
    val img: String,  // 图标URL（网络图片）
    val imgHintName: String,  // 图标提示文本
    val imgHint: String,  // 图标提示URL（网络图标）
    val url: String,  // 网站URL
    val statusBarColorLight: String,  // 浅色状态栏颜色
    val statusBarColorDark: String,  // 深色状态栏颜色
    val lightContent: String,  // 浅色内容文字
    val otaType: String,  // OTA类型
    val appSupport: String  // 是否支持app
)
