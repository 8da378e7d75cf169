/*
 * Converts two-letter country codes to three-letter ones by lookup in a fixed static table filled
 * once at class initialization. getCountryCode is the only accessor. It returns null for a null
 * argument and for any code not in the table, and matching is exact and case-sensitive, so "us"
 * returns null.
 */
package org.prebid.mobile;

import java.util.HashMap;
import java.util.Map;

public class MeldelixGeoUtils {

    // Mapping of an ISO 3166-1 Alpha 2 country code to an ISO 3166-1 Alpha 3 country code.
    private static final Map<String, String> alpha2ToAlpha3 = new HashMap<String, String>() {{
        // The table uses double-brace initialization: an anonymous HashMap subclass whose instance
        // initializer runs these puts while the static field is being set, before any caller can
        // read the map. Nothing in this class writes to the map afterwards, so later lookups only
        // read it.
        put("AF", "AFG");
        put("AL", "ALB");
        put("DZ", "DZA");
        put("AS", "ASM");
        put("AD", "AND");
        put("AO", "AGO");
        put("AI", "AIA");
        put("AQ", "ATA");
        put("AG", "ATG");
        put("AR", "ARG");
        put("AM", "ARM");
        put("AW", "ABW");
        put("AU", "AUS");
        put("AT", "AUT");
        put("AZ", "AZE");
        put("BS", "BHS");
        put("BH", "BHR");
        put("BD", "BGD");
        put("BB", "BRB");
        put("BY", "BLR");
        put("BE", "BEL");
        put("BZ", "BLZ");
        put("BJ", "BEN");
        put("BM", "BMU");
        put("BT", "BTN");
        put("BO", "BOL");
        put("BA", "BIH");
        put("BW", "BWA");
        put("BV", "BVT");
        put("BR", "BRA");
        put("IO", "IOT");
        put("BN", "BRN");
        put("BG", "BGR");
        put("BF", "BFA");
        put("BI", "BDI");
        put("KH", "KHM");
        put("CM", "CMR");
        put("CA", "CAN");
        put("CV", "CPV");
        put("KY", "CYM");
        put("CF", "CAF");
        put("TD", "TCD");
        put("CL", "CHL");
        put("CN", "CHN");
        put("CX", "CXR");
        put("CC", "CCK");
        put("CO", "COL");
        put("KM", "COM");
        put("CG", "COG");
        put("CD", "COD");
        put("CK", "COK");
        put("CR", "CRI");
        put("CI", "CIV");
        put("HR", "HRV");
        put("CU", "CUB");
        put("CY", "CYP");
        put("CZ", "CZE");
        put("DK", "DNK");
        put("DJ", "DJI");
        put("DM", "DMA");
        put("DO", "DOM");
        put("EC", "ECU");
        put("EG", "EGY");
        put("SV", "SLV");
        put("GQ", "GNQ");
        put("ER", "ERI");
        put("EE", "EST");
        put("ET", "ETH");
        put("FK", "FLK");
        put("FO", "FRO");
        put("FJ", "FJI");
        put("FI", "FIN");
        put("FR", "FRA");
        put("GF", "GUF");
        put("PF", "PYF");
        put("TF", "ATF");
        put("GA", "GAB");
        put("GM", "GMB");
        put("GE", "GEO");
        put("DE", "DEU");
        put("GH", "GHA");
        put("GI", "GIB");
        put("GR", "GRC");
        put("GL", "GRL");
        put("GD", "GRD");
        put("GP", "GLP");
        put("GU", "GUM");
        put("GT", "GTM");
        put("GG", "GGY");
        put("GN", "GIN");
        put("GW", "GNB");
        put("GY", "GUY");
        put("HT", "HTI");
        put("HM", "HMD");
        put("VA", "VAT");
        put("HN", "HND");
        put("HK", "HKG");
        put("HU", "HUN");
        put("IS", "ISL");
        put("IN", "IND");
        put("ID", "IDN");
        put("IR", "IRN");
        put("IQ", "IRQ");
        put("IE", "IRL");
        put("IM", "IMN");
        put("IL", "ISR");
        put("IT", "ITA");
        put("JM", "JAM");
        put("JP", "JPN");
        put("JE", "JEY");
        put("JO", "JOR");
        put("KZ", "KAZ");
        put("KE", "KEN");
        put("KI", "KIR");
        put("KP", "PRK");
        put("KR", "KOR");
        put("KW", "KWT");
        put("KG", "KGZ");
        put("LA", "LAO");
        put("LV", "LVA");
        put("LB", "LBN");
        put("LS", "LSO");
        put("LR", "LBR");
        put("LY", "LBY");
        put("LI", "LIE");
        put("LT", "LTU");
        put("LU", "LUX");
        put("MO", "MAC");
        put("MK", "MKD");
        put("MG", "MDG");
        put("MW", "MWI");
        put("MY", "MYS");
        put("MV", "MDV");
        put("ML", "MLI");
        put("MT", "MLT");
        put("MH", "MHL");
        put("MQ", "MTQ");
        put("MR", "MRT");
        put("MU", "MUS");
        put("YT", "MYT");
        put("MX", "MEX");
        put("FM", "FSM");
        put("MD", "MDA");
        put("MC", "MCO");
        put("MN", "MNG");
        put("ME", "MNE");
        put("MS", "MSR");
        put("MA", "MAR");
        put("MZ", "MOZ");
        put("MM", "MMR");
        put("NA", "NAM");
        put("NR", "NRU");
        put("NP", "NPL");
        put("NL", "NLD");
        put("AN", "ANT");
        put("NC", "NCL");
        put("NZ", "NZL");
        put("NI", "NIC");
        put("NE", "NER");
        put("NG", "NGA");
        put("NU", "NIU");
        put("NF", "NFK");
        put("MP", "MNP");
        put("NO", "NOR");
        put("OM", "OMN");
        put("PK", "PAK");
        put("PW", "PLW");
        put("PS", "PSE");
        put("PA", "PAN");
        put("PG", "PNG");
        put("PY", "PRY");
        put("PE", "PER");
        put("PH", "PHL");
        put("PN", "PCN");
        put("PL", "POL");
        put("PT", "PRT");
        put("PR", "PRI");
        put("QA", "QAT");
        put("RE", "REU");
        put("RO", "ROU");
        put("RU", "RUS");
        put("RW", "RWA");
        put("SH", "SHN");
        put("KN", "KNA");
        put("LC", "LCA");
        put("PM", "SPM");
        put("VC", "VCT");
        put("WS", "WSM");
        put("SM", "SMR");
        put("ST", "STP");
        put("SA", "SAU");
        put("SN", "SEN");
        put("RS", "SRB");
        put("SC", "SYC");
        put("SL", "SLE");
        put("SG", "SGP");
        put("SK", "SVK");
        put("SI", "SVN");
        put("SB", "SLB");
        put("SO", "SOM");
        put("ZA", "ZAF");
        put("GS", "SGS");
        put("SS", "SSD");
        put("ES", "ESP");
        put("LK", "LKA");
        put("SD", "SDN");
        put("SR", "SUR");
        put("SJ", "SJM");
        put("SZ", "SWZ");
        put("SE", "SWE");
        put("CH", "CHE");
        put("SY", "SYR");
        put("TW", "TWN");
        put("TJ", "TJK");
        put("TZ", "TZA");
        put("TH", "THA");
        put("TL", "TLS");
        put("TG", "TGO");
        put("TK", "TKL");
        put("TO", "TON");
        put("TT", "TTO");
        put("TN", "TUN");
        put("TR", "TUR");
        put("TM", "TKM");
        put("TC", "TCA");
        put("TV", "TUV");
        put("UG", "UGA");
        put("UA", "UKR");
        put("AE", "ARE");
        put("GB", "GBR");
        put("US", "USA");
        put("UM", "UMI");
        put("UY", "URY");
        put("UZ", "UZB");
        put("VU", "VUT");
        put("VE", "VEN");
        put("VN", "VNM");
        put("VG", "VGB");
        put("VI", "VIR");
        put("WF", "WLF");
        put("EH", "ESH");
        put("YE", "YEM");
        put("ZM", "ZMB");
        put("ZW", "ZWE");
    }};

    /**
     * Returns the ISO 3166-1 Alpha 3 country code given the ISO 3166-1 Alpha 2 country code.
     * For example, "US" is mapped to the "USA" code. If no mapping is found then null is returned.
     *
     * @param alpha2Code ISO 3166-1 Alpha 2 country code.
     * @return The ISO 3166-1 Alpha 3 country code mapped to the given Alpha 2 country code
     * or null if no mapping has been found.
     */
    public static String getCountryCode(final String alpha2Code) {
        // Starts as null so that a null argument returns null without touching the map, since the
        // lookup below is skipped.
        String alpha3 = null;
        if (alpha2Code != null) {
            // HashMap.get returns null for an absent key, such as "XX" or a lower-case "gb", and
            // that null passes straight through to the caller as no mapping.
            alpha3 = alpha2ToAlpha3.get(alpha2Code);
        }
        return alpha3;
    }
}
