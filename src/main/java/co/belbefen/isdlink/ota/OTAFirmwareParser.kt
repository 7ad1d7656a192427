package co.belbefen.isdlink.ota

interface OTAFirmwareParser
