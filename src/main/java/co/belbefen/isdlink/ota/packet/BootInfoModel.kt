/*
 * Serializable holder of boot info; clear() puts all five fields back to their starting values,
 * with type "A".
 */
package co.belbefen.isdlink.ota.packet

import java.io.Serializable

class BootInfoModel: Serializable {

    var type: String = "A"
    var version: String = ""
    var offset = 0
    var blockSize = 0
    //0x85指令是否支持，0:不支持，1:支持
    var support0x85Instruction = 0

    fun clear() {
        type = "A"
        version = ""
        offset = 0
        blockSize = 0
        support0x85Instruction = 0
    }
}
