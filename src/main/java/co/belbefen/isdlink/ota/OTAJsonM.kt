/*
 * Holds a firmware entry's name, version, download URL and two descriptions, all mutable and
 * defaulting to empty strings.
 */
package co.belbefen.isdlink.ota

class OTAJsonM {
    var name: String = ""
    var version: String = ""
    var url: String = ""
    var information: String = ""
    var informationEn: String = ""
    
    /**
     * The output is labelled DeviceForUpdate and leaves out url.
     */
    override fun toString(): String {
        return "DeviceForUpdate{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", information='" + information + '\'' +
                ", informationEn='" + informationEn + '\'' +
                '}'
    }
}
