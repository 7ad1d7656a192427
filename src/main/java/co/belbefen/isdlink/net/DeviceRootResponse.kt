package co.belbefen.isdlink.net

// 根节点：对应最外层JSON的versionInfo和data
data class DeviceRootResponse(
    val versionInfo: VersionInfo,  // 版本信息
    val data: NetDeviceData  // 核心业务数据包装类
)
