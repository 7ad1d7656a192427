/*
 * Holds upgrade info for a second boot, and clear() puts every field back to its initial default.
 */
package co.belbefen.isdlink.ble.model

//二次启动的升级信息
class BootInfoModel{
    var type:String="A"
    var version:String=""
    var offset:Int=0
    var blockSize=0
    var support0x85Instruction=0
     fun clear(){
         type="A"
         version=""
         offset=0
         blockSize=0
         support0x85Instruction=0
     }
}
