/*
 * Builds a map from bank id to bank name out of a JSON text held in the class itself, with no
 * network or file access. The JSON string is built once per instance, when the object is
 * constructed. Each call to invoke parses that same text again with kotlinx.serialization, turns
 * each decoded entry into an id-string to name pair, and collects the pairs into a fresh HashMap.
 * Nothing is cached between calls and nothing changes after construction, so calls can come in any
 * order and as often as needed, and each returns a new, equal map.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import io.garlafen.mobileapp.interactor.usecase.payment.FetchBankListUseCase
import kotlinx.serialization.json.Json

/**
 * Implements the interface's parameterless invoke operator, so an instance can be called like a
 * function, as useCase(), to get the id-to-name map. The class takes no constructor parameters and
 * draws its data only from the json property below, so every instance yields the same contents.
 */
class FetchBankListUseCaseImpl : FetchBankListUseCase {

    /**
     * Holds 132 bank objects in one "banks" array, with bank_id values 1 through 132, each used
     * once. Ids, not names, become map keys, so a repeated name such as "Lakshmi Vilas Bank" (ids
     * 64 and 106) stays as two entries. Names that end in a space keep that space, since nothing
     * trims them. A raw string does not process backslash escapes, so the id 118 entry uses a
     * ${...} template to insert a no-break space character. trimIndent removes the shared
     * indentation and the blank first and last lines, which JSON ignores anyway. A new entry needs
     * a unique bank_id and strictly valid JSON syntax.
     */
    val json = """
        {
          "banks": [
            {
              "bank_id": 1,
              "bank_name": "Abhyudaya Bank"
            },
            {
              "bank_id": 2,
              "bank_name": "ABN AMRO Bank"
            },
            {
              "bank_id": 3,
              "bank_name": "Abu Dhabi Commercial Bank"
            },
            {
              "bank_id": 4,
              "bank_name": "Ahmedabad Mercantile Co op Bank"
            },
            {
              "bank_id": 5,
              "bank_name": "Allahabad Bank"
            },
            {
              "bank_id": 6,
              "bank_name": "American Express Bank"
            },
            {
              "bank_id": 7,
              "bank_name": "Andhra Bank"
            },
            {
              "bank_id": 8,
              "bank_name": "Antwerp Bank"
            },
            {
              "bank_id": 9,
              "bank_name": "Arab Bangladesh Bank"
            },
            {
              "bank_id": 10,
              "bank_name": "Arbuthnot & Co"
            },
            {
              "bank_id": 11,
              "bank_name": "AXIS Bank"
            },
            {
              "bank_id": 12,
              "bank_name": "Bank Internasional Indonesia"
            },
            {
              "bank_id": 13,
              "bank_name": "Bank Of America"
            },
            {
              "bank_id": 14,
              "bank_name": "Bank Of Bahrain and Kuwait"
            },
            {
              "bank_id": 15,
              "bank_name": "Bank of Baroda"
            },
            {
              "bank_id": 16,
              "bank_name": "Bank of Bombay"
            },
            {
              "bank_id": 17,
              "bank_name": "Bank of Calcutta"
            },
            {
              "bank_id": 18,
              "bank_name": "Bank of Ceylon"
            },
            {
              "bank_id": 19,
              "bank_name": "Bank of Chettinad"
            },
            {
              "bank_id": 20,
              "bank_name": "Bank Of India"
            },
            {
              "bank_id": 21,
              "bank_name": "Bank of Madras"
            },
            {
              "bank_id": 22,
              "bank_name": "Bank of Madura"
            },
            {
              "bank_id": 23,
              "bank_name": "Bank Of Maharastra"
            },
            {
              "bank_id": 24,
              "bank_name": "Bank of Nova Scotia"
            },
            {
              "bank_id": 25,
              "bank_name": "Bank of Tokyo"
            },
            {
              "bank_id": 26,
              "bank_name": "Barclays Bank"
            },
            {
              "bank_id": 27,
              "bank_name": "Binny & Co"
            },
            {
              "bank_id": 28,
              "bank_name": "BNP Paribas"
            },
            {
              "bank_id": 29,
              "bank_name": "Calyon Bank"
            },
            {
              "bank_id": 30,
              "bank_name": "Canara Bank"
            },
            {
              "bank_id": 31,
              "bank_name": "Catholic Syrian Bank"
            },
            {
              "bank_id": 32,
              "bank_name": "Central Bank Of India"
            },
            {
              "bank_id": 33,
              "bank_name": "Centurian Bank Of Punjab"
            },
            {
              "bank_id": 34,
              "bank_name": "Chinatrust Commercial Bank"
            },
            {
              "bank_id": 35,
              "bank_name": "Citi Bank"
            },
            {
              "bank_id": 36,
              "bank_name": "Citizen Credit Co op Bank "
            },
            {
              "bank_id": 37,
              "bank_name": "City Union Bank"
            },
            {
              "bank_id": 38,
              "bank_name": "CORPORATION BANK"
            },
            {
              "bank_id": 39,
              "bank_name": "Cosmos Co Operative Bank"
            },
            {
              "bank_id": 40,
              "bank_name": "DBS Bank"
            },
            {
              "bank_id": 41,
              "bank_name": "Dena Bank"
            },
            {
              "bank_id": 42,
              "bank_name": "Deutsche Bank"
            },
            {
              "bank_id": 43,
              "bank_name": "DEVELOPMENT CREDIT BANK LIMITED"
            },
            {
              "bank_id": 44,
              "bank_name": "Dhanlakshmi Bank"
            },
            {
              "bank_id": 45,
              "bank_name": "DICGC"
            },
            {
              "bank_id": 46,
              "bank_name": "Dombivli Nagari Sahakari Bank "
            },
            {
              "bank_id": 47,
              "bank_name": "Federal Bank"
            },
            {
              "bank_id": 48,
              "bank_name": "Global Trust Bank"
            },
            {
              "bank_id": 49,
              "bank_name": "HDFC Bank"
            },
            {
              "bank_id": 50,
              "bank_name": "HSBC"
            },
            {
              "bank_id": 51,
              "bank_name": "ICICI Bank"
            },
            {
              "bank_id": 52,
              "bank_name": "IDBI Bank"
            },
            {
              "bank_id": 53,
              "bank_name": "Indian Bank"
            },
            {
              "bank_id": 54,
              "bank_name": "Indian Overseas Bank"
            },
            {
              "bank_id": 55,
              "bank_name": "IndusInd Bank"
            },
            {
              "bank_id": 56,
              "bank_name": "ING Vysya Bank"
            },
            {
              "bank_id": 57,
              "bank_name": "Janakalyan Sahakari Bank "
            },
            {
              "bank_id": 58,
              "bank_name": "JPMorgan Chase Bank"
            },
            {
              "bank_id": 59,
              "bank_name": "Kapole Co Op Bank"
            },
            {
              "bank_id": 60,
              "bank_name": "Karnataka Bank"
            },
            {
              "bank_id": 61,
              "bank_name": "Karur Vysya Bank"
            },
            {
              "bank_id": 62,
              "bank_name": "Kotak Mahindra Bank"
            },
            {
              "bank_id": 63,
              "bank_name": "Krung Thai Bank"
            },
            {
              "bank_id": 64,
              "bank_name": "Lakshmi Vilas Bank"
            },
            {
              "bank_id": 65,
              "bank_name": "Lord Krishna Bank"
            },
            {
              "bank_id": 66,
              "bank_name": "Maharashtra State Co op. Bank "
            },
            {
              "bank_id": 67,
              "bank_name": "Mashreq Bank PSC"
            },
            {
              "bank_id": 68,
              "bank_name": "Mizuho Corporate Bank"
            },
            {
              "bank_id": 69,
              "bank_name": "Nainital Bank"
            },
            {
              "bank_id": 70,
              "bank_name": "New India Co op Bank "
            },
            {
              "bank_id": 71,
              "bank_name": "NKGSB Co op Bank "
            },
            {
              "bank_id": 72,
              "bank_name": "Nutan Nagarik Sahakari Bank "
            },
            {
              "bank_id": 73,
              "bank_name": "Oman International Bank"
            },
            {
              "bank_id": 74,
              "bank_name": "Oriental Bank Of Commerce"
            },
            {
              "bank_id": 75,
              "bank_name": "PARSIK JANATA SAHAKARI BANK "
            },
            {
              "bank_id": 76,
              "bank_name": "Punjab & Maharashtra Co op Bank "
            },
            {
              "bank_id": 77,
              "bank_name": "Punjab & Sind Bank"
            },
            {
              "bank_id": 78,
              "bank_name": "Punjab National Bank"
            },
            {
              "bank_id": 79,
              "bank_name": "Ratnakar Bank"
            },
            {
              "bank_id": 80,
              "bank_name": "Reserve Bank Of India"
            },
            {
              "bank_id": 81,
              "bank_name": "Shinhan Bank"
            },
            {
              "bank_id": 82,
              "bank_name": "Societe Generale"
            },
            {
              "bank_id": 83,
              "bank_name": "Sonali Bank"
            },
            {
              "bank_id": 84,
              "bank_name": "South Indian Bank"
            },
            {
              "bank_id": 85,
              "bank_name": "Standard Chartered Bank"
            },
            {
              "bank_id": 86,
              "bank_name": "State Bank of Bikaner & Jaipur"
            },
            {
              "bank_id": 87,
              "bank_name": "State Bank Of Hyderabad"
            },
            {
              "bank_id": 88,
              "bank_name": "State Bank Of India"
            },
            {
              "bank_id": 89,
              "bank_name": "State Bank Of Indore"
            },
            {
              "bank_id": 90,
              "bank_name": "State Bank of Mauritius"
            },
            {
              "bank_id": 91,
              "bank_name": "State Bank Of Mysore"
            },
            {
              "bank_id": 92,
              "bank_name": "State Bank Of Patiala"
            },
            {
              "bank_id": 93,
              "bank_name": "State Bank Of Saurashtra"
            },
            {
              "bank_id": 94,
              "bank_name": "State Bank Of Travancore"
            },
            {
              "bank_id": 95,
              "bank_name": "Syndicate Bank"
            },
            {
              "bank_id": 96,
              "bank_name": "Tamilnadu Mercantile Bank"
            },
            {
              "bank_id": 97,
              "bank_name": "Bank Of Rajasthan"
            },
            {
              "bank_id": 98,
              "bank_name": "Bank of Tokyo Mitsubishi"
            },
            {
              "bank_id": 99,
              "bank_name": "Bharat Co op Bank"
            },
            {
              "bank_id": 100,
              "bank_name": "Dhanalakshmi Bank"
            },
            {
              "bank_id": 101,
              "bank_name": "Greater Bombay Co op. Bank"
            },
            {
              "bank_id": 102,
              "bank_name": "Jammu & Kashmir Bank"
            },
            {
              "bank_id": 103,
              "bank_name": "KALUPUR COMMERCIAL CO OPERATIVE BANK"
            },
            {
              "bank_id": 104,
              "bank_name": "Kalyan Janata Sahakari Bank"
            },
            {
              "bank_id": 105,
              "bank_name": "Karnataka State Co Operative Apex Bank"
            },
            {
              "bank_id": 106,
              "bank_name": "Lakshmi Vilas Bank"
            },
            {
              "bank_id": 107,
              "bank_name": "MAHANAGAR CO OP BANK"
            },
            {
              "bank_id": 108,
              "bank_name": "Ratnakar Bank"
            },
            {
              "bank_id": 109,
              "bank_name": "Royal Bank of Scotland"
            },
            {
              "bank_id": 110,
              "bank_name": "Saraswat Co op Bank"
            },
            {
              "bank_id": 111,
              "bank_name": "Shamrao Vithal Co operative Bank Limited"
            },
            {
              "bank_id": 112,
              "bank_name": "Tamil Nadu State Apex Co Operative Bank"
            },
            {
              "bank_id": 113,
              "bank_name": "Thane Janata Sahakari Bank "
            },
            {
              "bank_id": 114,
              "bank_name": "UBS"
            },
            {
              "bank_id": 115,
              "bank_name": "UCO Bank"
            },
            {
              "bank_id": 116,
              "bank_name": "Union Bank Of India"
            },
            {
              "bank_id": 117,
              "bank_name": "Vijaya Bank"
            },
            {
              "bank_id": 118,
              "bank_name": "VTB${'\u00a0'}"
            },
            {
              "bank_id": 119,
              "bank_name": "Yes bank"
            },
            {
              "bank_id": 120,
              "bank_name": "The Akola Urban Co-OP. Bank Ltd"
            },
            {
              "bank_id": 121,
              "bank_name": "United Bank Of India"
            },
            {
              "bank_id": 122,
              "bank_name": "WAINGANGA KRISHNA GRAMIN BANK"
            },
            {
              "bank_id": 123,
              "bank_name": "Apna Sahakari Bank Ltd"
            },
            {
              "bank_id": 124,
              "bank_name": "Kokan Mercantile Cooperative Bank"
            },
            {
              "bank_id": 125,
              "bank_name": "ADARSH CO-OPERATIVE BANK LTD"
            },
            {
              "bank_id": 126,
              "bank_name": "THE ZOROASTRAIN BANK"
            },
            {
              "bank_id": 127,
              "bank_name": "THE MALKAPUR URBAN CO-OP BANK LTD"
            },
            {
              "bank_id": 128,
              "bank_name": "Chembur Nagrik Shakari bank Ltd"
            },
            {
              "bank_id": 129,
              "bank_name": "Ambajogai Peoples Co-op. Bank ltd"
            },
            {
              "bank_id": 130,
              "bank_name": "THE AKOLA JANATA COMMERCIAL CO-OPERATIVE BANK LTD"
            },
            {
              "bank_id": 131,
              "bank_name": "The Hasti co-opp bank ltd"
            },
            {
              "bank_id": 132,
              "bank_name": "Mahesh Bank"
            }
          ]
        }
    """.trimIndent()

    /**
     * Returns a new map on every call, keyed by the text form of each bank id, so the entry with
     * bank_id 11 appears as "11" mapped to "AXIS Bank". With the current data the map holds 132
     * entries. The declared type is Map, but the object built is a HashMap, so iteration follows
     * hash order rather than id order, and callers that list banks by id or name have to sort. The
     * whole text is decoded on each call, so that work repeats every time. A caller that needs the
     * map often can keep the returned value, since the source text never changes.
     */
    override fun invoke(): Map<String, String> {
        // Decodes with the default Json instance, which is strict. It throws a
        // SerializationException, passed out of invoke uncaught, if the text is malformed or an
        // object carries a key the Banks serializer does not declare, because unknown keys are not
        // ignored by default. So the bank_id and bank_name keys here must match the serial names
        // that Banks and its element type expect. After decoding, map turns each element into a
        // Pair of the id's toString result and the name. toMap(HashMap()) then inserts the pairs
        // in array order, so if two elements ever shared an id, the later name would replace the
        // earlier.
        return Json.decodeFromString(FetchBankListUseCase.Banks.serializer(), json).banks.map {
            it.bankId.toString() to it.bankName
        }.toMap(HashMap())
    }
}
