package co.belbefen.isdlink.net

// versionInfo：设备数据的版本号，版本变化时才更新本地缓存
data class VersionInfo(
    val version: String  // 数据版本号
)
