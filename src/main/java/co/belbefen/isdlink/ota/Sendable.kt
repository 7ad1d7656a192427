package co.belbefen.isdlink.ota

/**
 * 可发送接口
 */
interface Sendable
