/*
 * Enumerates the stages and outcomes of an OTA upgrade. The B- and Bin-suffixed values form
 * separate stage sets alongside the unsuffixed sequence.
 */
package co.belbefen.isdlink.ota

/**
 * OTA 状态
 */
enum class OTAState {
    idle,
    connecting,
    boot,
    reconnect,
    erase,
    write,
    verify,
    writeData,
    verifyData,
    reboot,
    success,
    error,
    timeout,
    disconnected,
    
    bootB,
    upgradeB,
    bootInfoB,
    eraseB,
    writeB,
    verifyB,
    rebootB
    ,
    // BIN OTA states
    bootBin,
    reconnectBin,
    writeBin,
    verifyBin
}
