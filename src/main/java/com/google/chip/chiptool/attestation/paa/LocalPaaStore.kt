package com.google.chip.chiptool.attestation.paa

import android.util.Base64
import chip.devicecontroller.DeviceAttestation
import com.bumptech.glide.c_2
import com.google.chip.chiptool.MainApplication
import com.segment.analytics.kotlin.core.t0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * LocalPaaStore is used to retrieve and manage PAA certificates in a local database.
 * Preset PAA certificates are kept in memory (presetPaaCerts).
 * New PAA certificates are persisted to the database for later lookups.
 */
object LocalPaaStore {

    private const val TEST_PAA_FFF1_Cert = "MIIBvTCCAWSgAwIBAgIITqjoMYLUHBwwCgYIKoZIzj0EAwIwMDEYMBYGA1UEAwwP\nTWF0dGVyIFRlc3QgUEFBMRQwEgYKKwYBBAGConwCAQwERkZGMTAgFw0yMTA2Mjgx\nNDIzNDNaGA85OTk5MTIzMTIzNTk1OVowMDEYMBYGA1UEAwwPTWF0dGVyIFRlc3Qg\nUEFBMRQwEgYKKwYBBAGConwCAQwERkZGMTBZMBMGByqGSM49AgEGCCqGSM49AwEH\nA0IABLbLY3KIfyko9brIGqnZOuJDHK2p154kL2UXfvnO2TKijs0Duq9qj8oYShpQ\nNUKWDUU/MD8fGUIddR6Pjxqam3WjZjBkMBIGA1UdEwEB/wQIMAYBAf8CAQEwDgYD\nVR0PAQH/BAQDAgEGMB0GA1UdDgQWBBRq/SJ3H1Ef7L8WQZdnENzcMaFxfjAfBgNV\nHSMEGDAWgBRq/SJ3H1Ef7L8WQZdnENzcMaFxfjAKBggqhkjOPQQDAgNHADBEAiBQ\nqoAC9NkyqaAFOPZTaK0P/8jvu8m+t9pWmDXPmqdRDgIgI7rI/g8j51RFtlM5CBpH\nmUkpxyqvChVI1A0DTVFLJd4="
    private const val TEST_PAA_NOVID_CERT = "MIIBkTCCATegAwIBAgIHC4+6qN2G7jAKBggqhkjOPQQDAjAaMRgwFgYDVQQDDA9N\nYXR0ZXIgVGVzdCBQQUEwIBcNMjEwNjI4MTQyMzQzWhgPOTk5OTEyMzEyMzU5NTla\nMBoxGDAWBgNVBAMMD01hdHRlciBUZXN0IFBBQTBZMBMGByqGSM49AgEGCCqGSM49\nAwEHA0IABBDvAqgah7aBIfuo0xl4+AejF+UKqKgoRGgokUuTPejt1KXDnJ/3Gkzj\nZH/X9iZTt9JJX8ukwPR/h2iAA54HIEqjZjBkMBIGA1UdEwEB/wQIMAYBAf8CAQEw\nDgYDVR0PAQH/BAQDAgEGMB0GA1UdDgQWBBR4XOcFuGuPTm/Hk6pgy0PqaWiC1TAf\nBgNVHSMEGDAWgBR4XOcFuGuPTm/Hk6pgy0PqaWiC1TAKBggqhkjOPQQDAgNIADBF\nAiEAue/bPqBqUuwL8B5h2u0sLRVt22zwFBAdq3mPrAX6R+UCIGAGHT411g2dSw1E\nja12EvfoXFguP8MS3Bh5TdNzcV5d"
    private const val XMATTER_PAA_DEV_CERT = "MIIByjCCAW+gAwIBAgIQUwqSyc5hTYS19ocxSSoGsjAKBggqhkjOPQQDAjBCMQsw\nCQYDVQQGEwJDTjEPMA0GA1UEChMGWFNtYXJ0MQwwCgYDVQQDEwNQQUExFDASBgor\nBgEEAYKifAIBEwRGRkYxMCAXDTI2MDMyNjA2MTQwOFoYDzk5OTkxMjMxMjM1OTU5\nWjBCMQswCQYDVQQGEwJDTjEPMA0GA1UEChMGWFNtYXJ0MQwwCgYDVQQDEwNQQUEx\nFDASBgorBgEEAYKifAIBEwRGRkYxMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE\n55RMZ6hCGWxB9rY1U4pCLw5YAB9AYKS1Tmoo2Uw9KOui7LtgTMSmn2iiJOmtCicq\nJoEnOrH2+htEShfvn2dCYqNFMEMwDgYDVR0PAQH/BAQDAgEGMBIGA1UdEwEB/wQI\nMAYBAf8CAQEwHQYDVR0OBBYEFN1tJNVK+yp1yv3NUY1oDBDjwOfUMAoGCCqGSM49\nBAMCA0kAMEYCIQDOueghf0dodXD+/TgfrYEqVrv9K5Srkr/L58MpMhD7gwIhAPdm\ng78vTrJ6xYRO64ZNM8iBOg4YNYGM8qsA9C9hVyaK"
    private const val XMATTER_PAA_PROD_CERT = "MIIByjCCAXCgAwIBAgIRAONM1zOhNkamm55bb7hlLLMwCgYIKoZIzj0EAwIwQjEL\nMAkGA1UEBhMCQ04xDzANBgNVBAoTBlhTbWFydDEMMAoGA1UEAxMDUEFBMRQwEgYK\nKwYBBAGConwCARMEMTY2NzAgFw0yNjA1MjcxMDEwMDVaGA85OTk5MTIzMTIzNTk1\nOVowQjELMAkGA1UEBhMCQ04xDzANBgNVBAoTBlhTbWFydDEMMAoGA1UEAxMDUEFB\nMRQwEgYKKwYBBAGConwCARMEMTY2NzBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IA\nBDYtjTcUUyBjv/nVVn3MO7VbTE9B/SsQ4U5GE1vR0ezUET0R5pFDxAzy9/2rvxOn\nicr7jzyewMHFvVsAJK91EZajRTBDMA4GA1UdDwEB/wQEAwIBBjASBgNVHRMBAf8E\nCDAGAQH/AgEBMB0GA1UdDgQWBBSp4ZaQ2rGzm89vNluDJcR+HDdpLzAKBggqhkjO\nPQQDAgNIADBFAiEAisCDaaFT568cDvwfosM2VXjm0naOHM0Bdwqacj41MTgCIFt1\nj6yoXvpzU0Nc1VJqq49jW4JpcQ0mkAXfAAY8yCn2"


    // Preset PAA certs available offline
    private val paaCerts: ArrayList<String> = arrayListOf(
        TEST_PAA_FFF1_Cert,
        TEST_PAA_NOVID_CERT,
        XMATTER_PAA_DEV_CERT,
        XMATTER_PAA_PROD_CERT
    )

    // Map of SKID hex strings to the DER bytes of the preset certificates; invalid certs are skipped.
    private val presetPaaCerts: Map<String, ByteArray> by lazy {
        paaCerts.mapNotNull { certBase64 ->
            try {
                // DEFAULT decoding accepts the embedded "\n" line breaks in the constants.
                val certBytes = Base64.decode(certBase64, Base64.DEFAULT)
                // A null SKID drops the cert the same way a decode failure does.
                val skid = DeviceAttestation.extractSkidFromPaaCert(certBytes)?.toHexString()
                if (skid != null) skid to certBytes else null
            } catch (e: Exception) {
                // Only the first 10 characters are included, not the whole certificate.
                c_2.m("LocalPaaStore", "Invalid PAA cert: ${certBase64.take(10)}...")
                null
            }
        }.toMap()
    }

    /**
     * Built on first access, so nothing touches "paa.db" until a preset lookup misses or save
     * runs.
     */
    internal val db: PaaDatabase by lazy {
        t0_2.c(
            MainApplication.context,
            PaaDatabase::class.java,
            "paa.db"
        ).build() as PaaDatabase
    }

    /**
     * Looks up a PAA certificate by its SKID, first among the preset certificates, then in the local database.
     * @param skid SKID bytes of the wanted certificate
     * @return Matching certificate (RAW X509) if found, otherwise null.
     */
    fun getBySkid(skid: ByteArray): ByteArray? {
        val skidHexStr = skid.toHexString()
        // Presets are checked first, so a database row with the same SKID is never returned.
        val preset = presetPaaCerts[skidHexStr]
        if (preset != null) return preset

        // Blocks the calling thread until the DAO returns.
        return runBlocking(Dispatchers.IO) {
            // A row matches only if it was saved with the same uppercase, unseparated hex.
            db.paaCertificateDao().getBySkid(skidHexStr)
        }
    }

    /**
     * Saves a new PAA certificate to the local database.
     *
     * @param skidHex The hex-encoded SKID.
     * @param certDer The PAA certificate to persist.
     */
    fun save(skidHex: String, certDer: ByteArray) {
        // Fire-and-forget: save returns before the insert runs, so an immediate getBySkid may miss
        // it, and failures never reach the caller.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                db.paaCertificateDao().insert(
                    PaaCertificate(
                        skidHex,
                        certDer
                    )
                )
            } catch (e: Exception) {
                c_2.m("LocalPaaStore", "Save PAA failed: ${e.message}")
            }
        }
    }
}
