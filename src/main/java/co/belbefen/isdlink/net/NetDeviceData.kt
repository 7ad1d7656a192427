package co.belbefen.isdlink.net

// data包装类：包含device核心数组
data class NetDeviceData(
    val device: List<NetDevice>  // 设备配置数组，含多个NetDevice对象
)
