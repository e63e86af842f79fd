/*
 * Builds a fixed list of four app flow definitions from JSON text held inside the class, with no
 * network or storage access. Each definition is a raw string field with a config_hash and a config
 * object. That object holds arrays of steps, and each step carries an action_id, a type, a
 * control.visibility, a config and a ui.pretty_name; a step may nest further named step lists
 * under branch_steps. invoke() is the only way in: it decodes every string into AppFlowData with
 * kotlinx.serialization and returns the results in a set order. Nothing is cached or changed
 * between calls, so every call parses all four strings again.
 */
package io.garlafen.appflow.domain.mockFlowConfigs

import com.garlafen.ondemand.core.domain.OutputUseCase
import io.garlafen.appflow.interactor.data.AppFlowData
import kotlinx.serialization.json.Json

/**
 * As an OutputUseCase<List<AppFlowData>>, the class takes no input and produces its list through
 * the invoke() override alone. The four JSON fields are private, so callers see only the decoded
 * objects. The list always comes back as hyperLocal, deliveryConfig, groupDelivery,
 * buisness_pickup_partial. Each string is a Kotlin raw string, so quotes and backslashes need no
 * escaping. A dollar sign inside one would start a string template and change the JSON text, and
 * none appear now. Changing a flow means editing its string here; to add a flow, declare a field
 * and append it to the list in invoke().
 */
class SbtAppFlowConfig : OutputUseCase<List<AppFlowData>> {

    /**
     * Flow whose config_hash is "hyperlocal". Its top-level config holds an empty "config" array,
     * one success step and one failure step. The success step, pieces_selection of type
     * pieces_detail, has visibility "visible" and three boolean flags. It nests four branch lists:
     * success_config (signature, then image capture allowing 1 to 4 photos and at most one video),
     * failure_config (reason choice, signature, photos), partial_config (reason choice, signature,
     * photos) and scanner_config (one single_full_scanner step validated by match_string_list). In
     * failure lists, each reason carries its own media_config. The conditional media step under
     * branch_steps has "config": null, so the model must allow a null config.
     */
    private val hyperLocal = """{
  "config_hash": "hyperlocal",
  "config": {
    "config": [],
    "success_config": [
      {
        "action_id": "pieces_selection",
        "type": "pieces_detail",
        "control": {
          "visibility": "visible"
        },
        "config": {
          "use_hus_for_delivery": false,
          "is_scanning_mandatory": true,
          "show_unloading_swipe": true
        },
        "ui": {
          "pretty_name": "Task Details"
        },
        "branch_steps": {
          "success_config": [
            {
              "action_id": "recipient_signature",
              "type": "signature",
              "config": {},
              "control": {
                "visibility": "mandatory"
              },
              "ui": {
                "pretty_name": "Signature"
              }
            },
            {
              "action_id": "media_config",
              "type": "image_capture",
              "control": {
                "visibility": "mandatory"
              },
              "config": {
                "photos": {
                  "max_photos": 4,
                  "min_photos": 1
                },
                "videos": {
                  "max_videos": 1,
                  "min_videos": 0,
                  "max_video_duration": 1
                },
                "enable_photo": true,
                "enable_video": false,
                "enable_media_upload_from_gallery": false,
                "image_compression": null,
                "video_compression": null
              },
              "ui": {
                "pretty_name": "Add Attempt Proof"
              }
            }
          ],
          "failure_config": [
            {
              "action_id": "reason_list",
              "type": "single_choice_reason",
              "control": {
                "visibility": "optional"
              },
              "config": {
                "reason_list": [
                  {
                    "id": "PICKUP_REATTEMPT",
                    "name": "REATTEMPT",
                    "media_config": {
                      "photos": {
                        "max_photos": 4,
                        "min_photos": 1
                      },
                      "videos": {
                        "duration": 0,
                        "max_videos": 0,
                        "min_videos": 0
                      },
                      "enable_photo": true,
                      "enable_video": false,
                      "enable_media_upload_from_gallery": false,
                      "image_compression": null,
                      "video_compression": null
                    }
                  },
                  {
                    "id": "PICKUP_REASON2",
                    "name": "Door Locked",
                    "media_config": {
                      "photos": {
                        "max_photos": 4,
                        "min_photos": 1
                      },
                      "videos": {
                        "duration": 0,
                        "max_videos": 0,
                        "min_videos": 0
                      },
                      "enable_photo": true,
                      "enable_video": false,
                      "enable_media_upload_from_gallery": false,
                      "image_compression": null,
                      "video_compression": null
                    }
                  }
                ],
                "show_category": true
              },
              "branch_steps": {
                "media_config": [
                  {
                    "action_id": "media_config",
                    "type": "image_capture",
                    "control": {
                      "visibility": "conditional"
                    },
                    "config": null,
                    "ui": {
                      "pretty_name": "Add Attempt Proof"
                    }
                  }
                ]
              },
              "ui": {
                "pretty_name": "Failure Reason"
              }
            },
            {
              "action_id": "recipient_signature",
              "type": "signature",
              "config": {},
              "control": {
                "visibility": "mandatory"
              },
              "ui": {
                "pretty_name": "Signature"
              }
            },
            {
              "action_id": "media_config",
              "type": "image_capture",
              "control": {
                "visibility": "mandatory"
              },
              "config": {
                "photos": {
                  "max_photos": 4,
                  "min_photos": 1
                },
                "videos": {
                  "max_videos": 0,
                  "min_videos": 0,
                  "max_video_duration": 0
                },
                "enable_photo": true,
                "enable_video": false,
                "enable_media_upload_from_gallery": false,
                "image_compression": null,
                "video_compression": null
              },
              "ui": {
                "pretty_name": "Add Attempt Proof"
              }
            }
          ],
          "partial_config": [
            {
              "action_id": "reason_list",
              "type": "single_choice_reason",
              "control": {
                "visibility": "optional"
              },
              "config": {
                "reason_list": [
                  {
                    "id": "PICKUP_REATTEMPT",
                    "name": "REATTEMPT"
                  },
                  {
                    "id": "PICKUP_REASON2",
                    "name": "Door Locked"
                  }
                ],
                "show_category": true
              },
              "ui": {
                "pretty_name": "Failure Reason"
              }
            },
            {
              "action_id": "recipient_signature",
              "type": "signature",
              "config": {},
              "control": {
                "visibility": "mandatory"
              },
              "ui": {
                "pretty_name": "Signature"
              }
            },
            {
              "action_id": "media_config",
              "type": "image_capture",
              "control": {
                "visibility": "mandatory"
              },
              "config": {
                "photos": {
                  "max_photos": 4,
                  "min_photos": 1
                },
                "videos": {
                  "max_videos": 0,
                  "min_videos": 0,
                  "max_video_duration": 1
                },
                "enable_photo": true,
                "enable_video": false,
                "enable_media_upload_from_gallery": false,
                "image_compression": null,
                "video_compression": null
              },
              "ui": {
                "pretty_name": "Add Attempt Proof"
              }
            }
          ],
          "scanner_config": [
            {
              "action_id": "show_barcode_scanner",
              "type": "multi_scanner",
              "control": {
                "visibility": "mandatory"
              },
              "config": {
                "scanner_type": "single_full_scanner",
                "validation_type": "match_string_list",
                "scanAndMoveToNext": true
              },
              "ui": {
                "pretty_name": "Task Details"
              }
            }
          ]
        }
      }
    ],
    "failure_config": [
      {
        "action_id": "reason_list",
        "type": "single_choice_reason",
        "control": {
          "visibility": "optional"
        },
        "config": {
          "reason_list": [
            {
              "id": "PICKUP_REATTEMPT",
              "name": "REATTEMPT",
              "media_config": {
                "photos": {
                  "max_photos": 4,
                  "min_photos": 1
                },
                "videos": {
                  "duration": 0,
                  "max_videos": 0,
                  "min_videos": 0
                },
                "enable_photo": true,
                "enable_video": false,
                "enable_media_upload_from_gallery": false,
                "image_compression": null,
                "video_compression": null
              }
            },
            {
              "id": "PICKUP_REASON2",
              "name": "Door Locked",
              "media_config": {
                "photos": {
                  "max_photos": 4,
                  "min_photos": 1
                },
                "videos": {
                  "duration": 0,
                  "max_videos": 0,
                  "min_videos": 0
                },
                "enable_photo": true,
                "enable_video": false,
                "enable_media_upload_from_gallery": false,
                "image_compression": null,
                "video_compression": null
              }
            }
          ],
          "show_category": true
        },
        "branch_steps": {
          "media_config": [
            {
              "action_id": "media_config",
              "type": "image_capture",
              "control": {
                "visibility": "conditional"
              },
              "config": null,
              "ui": {
                "pretty_name": "Add Attempt Proof"
              }
            }
          ]
        },
        "ui": {
          "pretty_name": "Failure Reason"
        }
      }
    ]
  }
}"""
    /**
     * Flow whose config_hash is "delivery_flow". Keys appear in a different order from hyperLocal,
     * which does not affect decoding because JSON objects are matched by key name. The success
     * steps run in this order: a multiple_scanner with reference_number validation and
     * is_all_item_scan_required true, a signature, exactly one photo (min 1, max 1), then payment.
     * The payment config lists 132 banks with bank_id 1 to 132. It also lists eight payment
     * options, CARD, CASH, QR, UPI, CHEQUE, NEFT, RTGS and DD. Each option gives its required
     * inputs, and every option here has is_active and is_required set to true.
     */
    private val deliveryConfig = """{
  "config": {
    "success_config": [
      {
        "ui": {
          "pretty_name": "Barcode"
        },
        "action_id": "show_barcode_scanner",
        "control": {
          "visibility": "mandatory"
        },
        "type": "multi_scanner",
        "config": {
          "scanner_type": "multiple_scanner",
          "validation_type": "reference_number",
          "is_all_item_scan_required":true
        }
      },
      {
        "ui": {
          "pretty_name": "Signature"
        },
        "config":{},
        "action_id": "recipient_signature",
        "control": {
          "visibility": "mandatory"
        },
        "type": "signature"
      },
      {
        "ui": {
          "pretty_name": "Add Attempt Proof"
        },
        "action_id": "media_config",
        "control": {
          "visibility": "mandatory"
        },
        "type": "image_capture",
        "config": {
          "enable_media_upload_from_gallery": false,
          "videos": {
            "max_videos": 0,
            "max_video_duration": 15,
            "min_videos": 0
          },
          "enable_photo": true,
          "photos": {
            "max_photos": 1,
            "min_photos": 1
          },
          "enable_video": false
        }
      },
      {
        "ui": {
          "pretty_name": "Payment"
        },
        "action_id": "payment",
        "control": {
          "visibility": "mandatory",
          "labelPositive": "Next",
          "labelSkip": "Skip"
        },
        "type": "payment",
        "config": {
          "available_banks": [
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
              "bank_name": "VTB "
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
          ],
          "available_payment_options": [
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "CARD",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Card Transaction Id",
                  "inputType": "text",
                  "Id": "card_transaction_id"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Capture picture",
                  "inputType": "image",
                  "Id": "card_transaction_photo_id"
                }
              ],
              "app_label_name": "Pay By CARD",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "card"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "CASH",
              "inputs": [],
              "app_label_name": "Pay By CASH",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "cash"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "QR",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "RRN Number",
                  "inputType": "text",
                  "Id": "qr_transaction_rrn"
                }
              ],
              "app_label_name": "Pay By QR DTDC",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "qr_dtdc"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "UPI",
              "inputs": [],
              "app_label_name": "Pay By UPI",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "upi"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "CHEQUE",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Cheque Number",
                  "inputType": "text",
                  "Id": "cheque_transaction_id"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Cheque Payment Date (DD/MM/YYYY)",
                  "inputType": "text",
                  "Id": "cheque_transaction_date"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Cheque favour of",
                  "inputType": "text",
                  "Id": "cheque_favour_of"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Payment bank name",
                  "inputType": "selection_list",
                  "Id": "cheque_bank_name"
                }
              ],
              "app_label_name": "Pay By CHEQUE",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "cheque"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "NEFT",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "NEFT Number",
                  "inputType": "text",
                  "Id": "neft_transaction_id"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "NEFT Payment Date (DD/MM/YYYY)",
                  "inputType": "text",
                  "Id": "neft_transaction_date"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "NEFT favour of",
                  "inputType": "text",
                  "Id": "neft_favour_of"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Payment bank name",
                  "inputType": "selection_list",
                  "Id": "neft_bank_name"
                }
              ],
              "app_label_name": "Pay By NEFT",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "neft"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "RTGS",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "RTGS Number",
                  "inputType": "text",
                  "Id": "rtgs_transaction_id"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "RTGS Payment Date (DD/MM/YYYY)",
                  "inputType": "text",
                  "Id": "rtgs_transaction_date"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "RTGS favour of",
                  "inputType": "text",
                  "Id": "rtgs_favour_of"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Payment bank name",
                  "inputType": "selection_list",
                  "Id": "rtgs_bank_name"
                }
              ],
              "app_label_name": "Pay By RTGS",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "rtgs"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "DD",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "DD Number",
                  "inputType": "text",
                  "Id": "dd_transaction_id"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "DD Payment Date (DD/MM/YYYY)",
                  "inputType": "text",
                  "Id": "dd_transaction_date"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "DD favour of",
                  "inputType": "text",
                  "Id": "dd_favour_of"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Payment bank name",
                  "inputType": "selection_list",
                  "Id": "dd_bank_name"
                }
              ],
              "app_label_name": "Pay By DD",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "dd"
            }
          ],
          "tds_ratio_list": [],
          "check_online_payment_status": true
        }
      }
    ],
    "failure_config": [
      {
                  "action_id": "reason_list",
                  "type": "single_choice_reason",
                  "control": {
                    "visibility": "optional"
                  },
                  "config": {
                    "reason_list": [
                            {
                              "id": "DOOR_LOCKED",
                              "name": "DOOR LOCKED"
                            },
                            {
                              "id": "WRONG_ADDRESS",
                              "name": "WRONG ADDRESS"
                            },
                            {
                              "id": "CUSTOMER_UNAVAILABLE",
                              "name": "CUSTOMER UNAVAILABLE"
                            },
                            {
                              "id": "REATEMPT",
                              "name": "REATEMPT"
                            },
                            {
                              "id": "CUSTOMER_REFUSED_DELIVERY",
                              "name": "CUSTOMER REFUSED DELIVERY"
                            }
                          ],
                    "show_category": true
                  },
                  "ui": {
                    "pretty_name": "Failure Reason"
                  }
                },
      {
        "ui": {
          "pretty_name": "Add Attempt Proof"
        },
        "action_id": "media_config",
        "control": {
          "visibility": "mandatory"
        },
        "type": "image_capture",
        "config": {
          "enable_media_upload_from_gallery": false,
          "videos": {
            "max_videos": 0,
            "max_video_duration": 15,
            "min_videos": 0
          },
          "enable_photo": true,
          "photos": {
            "max_photos": 4,
            "min_photos": 1
          },
          "enable_video": false
        }
      },
      {
        "ui": {
          "pretty_name": "Add Comment"
        },
        "config":{},
        "action_id": "comment",
        "control": {
          "visibility": "optional"
        },
        "type": "comment"
      }
    ],
    "config": []
  },
  "config_hash": "delivery_flow"
}"""
    /**
     * Flow whose config_hash is "group_delivery_flow". It has the same shape as deliveryConfig but
     * no scanner step, so the success steps are signature, image capture (1 to 4 photos) and
     * payment. The payment config repeats the 132-entry bank list and the eight payment options as
     * separate text. An edit to one copy is not carried into the other or into deliveryConfig. The
     * failure steps match deliveryConfig: five reasons without per-reason media, a mandatory
     * capture of 1 to 4 photos (max_video_duration 0 here, 15 there) and an optional comment. The
     * cheque, NEFT, RTGS and DD options each end with a selection_list input for the bank name,
     * which matches the available_banks list.
     */
    private val groupDelivery = """{
  "config": {
    "success_config": [
      {
        "ui": {
          "pretty_name": "Signature"
        },
        "config": {},
        "action_id": "recipient_signature",
        "control": {
          "visibility": "mandatory"
        },
        "type": "signature"
      },
      {
        "ui": {
          "pretty_name": "Add Attempt Proof"
        },
        "action_id": "media_config",
        "control": {
          "visibility": "mandatory"
        },
        "type": "image_capture",
        "config": {
          "enable_media_upload_from_gallery": false,
          "videos": {
            "max_videos": 0,
            "max_video_duration": 15,
            "min_videos": 0
          },
          "enable_photo": true,
          "photos": {
            "max_photos": 4,
            "min_photos": 1
          },
          "enable_video": false
        }
      },
      {
        "ui": {
          "pretty_name": "Payment"
        },
        "action_id": "payment",
        "control": {
          "visibility": "mandatory",
          "labelPositive": "Next",
          "labelSkip": "Skip"
        },
        "type": "payment",
        "config": {
          "available_banks": [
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
              "bank_name": "VTB "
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
          ],
          "available_payment_options": [
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "CARD",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Card Transaction Id",
                  "inputType": "text",
                  "Id": "card_transaction_id"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Capture picture",
                  "inputType": "image",
                  "Id": "card_transaction_photo_id"
                }
              ],
              "app_label_name": "Pay By CARD",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "card"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "CASH",
              "inputs": [],
              "app_label_name": "Pay By CASH",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "cash"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "QR",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "RRN Number",
                  "inputType": "text",
                  "Id": "qr_transaction_rrn"
                }
              ],
              "app_label_name": "Pay By QR DTDC",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "qr_dtdc"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "UPI",
              "inputs": [],
              "app_label_name": "Pay By UPI",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "upi"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "CHEQUE",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Cheque Number",
                  "inputType": "text",
                  "Id": "cheque_transaction_id"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Cheque Payment Date (DD/MM/YYYY)",
                  "inputType": "text",
                  "Id": "cheque_transaction_date"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Cheque favour of",
                  "inputType": "text",
                  "Id": "cheque_favour_of"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Payment bank name",
                  "inputType": "selection_list",
                  "Id": "cheque_bank_name"
                }
              ],
              "app_label_name": "Pay By CHEQUE",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "cheque"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "NEFT",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "NEFT Number",
                  "inputType": "text",
                  "Id": "neft_transaction_id"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "NEFT Payment Date (DD/MM/YYYY)",
                  "inputType": "text",
                  "Id": "neft_transaction_date"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "NEFT favour of",
                  "inputType": "text",
                  "Id": "neft_favour_of"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Payment bank name",
                  "inputType": "selection_list",
                  "Id": "neft_bank_name"
                }
              ],
              "app_label_name": "Pay By NEFT",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "neft"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "RTGS",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "RTGS Number",
                  "inputType": "text",
                  "Id": "rtgs_transaction_id"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "RTGS Payment Date (DD/MM/YYYY)",
                  "inputType": "text",
                  "Id": "rtgs_transaction_date"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "RTGS favour of",
                  "inputType": "text",
                  "Id": "rtgs_favour_of"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Payment bank name",
                  "inputType": "selection_list",
                  "Id": "rtgs_bank_name"
                }
              ],
              "app_label_name": "Pay By RTGS",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "rtgs"
            },
            {
              "icon_url": "",
              "is_active": true,
              "reference_id": "DD",
              "inputs": [
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "DD Number",
                  "inputType": "text",
                  "Id": "dd_transaction_id"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "DD Payment Date (DD/MM/YYYY)",
                  "inputType": "text",
                  "Id": "dd_transaction_date"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "DD favour of",
                  "inputType": "text",
                  "Id": "dd_favour_of"
                },
                {
                  "isRequired": true,
                  "display": true,
                  "inputLabel": "Payment bank name",
                  "inputType": "selection_list",
                  "Id": "dd_bank_name"
                }
              ],
              "app_label_name": "Pay By DD",
              "expiry_time_seconds": 0,
              "text_msg_on_payment_screen": "",
              "is_required": true,
              "hide_cancel_button": false,
              "enable_back_option": false,
              "payment_flow": "dd"
            }
          ],
          "tds_ratio_list": [],
          "check_online_payment_status": true
        }
      }
    ],
    "failure_config": [
      {
        "action_id": "reason_list",
        "type": "single_choice_reason",
        "control": {
          "visibility": "optional"
        },
        "config": {
          "reason_list": [
            {
              "id": "DOOR_LOCKED",
              "name": "DOOR LOCKED"
            },
            {
              "id": "WRONG_ADDRESS",
              "name": "WRONG ADDRESS"
            },
            {
              "id": "CUSTOMER_UNAVAILABLE",
              "name": "CUSTOMER UNAVAILABLE"
            },
            {
              "id": "REATEMPT",
              "name": "REATEMPT"
            },
            {
              "id": "CUSTOMER_REFUSED_DELIVERY",
              "name": "CUSTOMER REFUSED DELIVERY"
            }
          ],
          "show_category": true
        },
        "ui": {
          "pretty_name": "Failure Reason"
        }
      },
      {
        "ui": {
          "pretty_name": "Add Attempt Proof"
        },
        "action_id": "media_config",
        "control": {
          "visibility": "mandatory"
        },
        "type": "image_capture",
        "config": {
          "enable_media_upload_from_gallery": false,
          "videos": {
            "max_videos": 0,
            "max_video_duration": 0,
            "min_videos": 0
          },
          "enable_photo": true,
          "photos": {
            "max_photos": 4,
            "min_photos": 1
          },
          "enable_video": false
        }
      },
      {
        "ui": {
          "pretty_name": "Add Comment"
        },
        "config": {},
        "action_id": "comment",
        "control": {
          "visibility": "optional"
        },
        "type": "comment"
      }
    ],
    "config": []
  },
  "config_hash": "group_delivery_flow"
}"""

    /**
     * Flow whose config_hash is "business_pickup". Unlike the other three, its config holds only a
     * "next_config" array, with no success_config, failure_config or config keys. Under the
     * default Json settings, decoding succeeds only if those properties have defaults in the
     * model. The single show_cn_list step of type list nests success, failure, partial and scanner
     * branches. The partial reasons allow exactly one photo each (min 1, max 1), against 1 to 4 in
     * the failure branch. That partial reason step has an empty branch_steps object. The scanner
     * uses validation_type "child-validation", written with a hyphen where the other values use
     * underscores, and the text is read exactly as written.
     */
    private val buisness_pickup_partial = """{
  "config_hash": "business_pickup",
  "config": {
    "next_config": [
      {
        "action_id": "show_cn_list",
        "type": "list",
        "control": {
          "visibility": "mandatory"
        },
        "config": {},
        "ui": {
          "pretty_name": "Consignments List"
        },
        "branch_steps": {
          "success_config": [
            {
              "action_id": "recipient_signature",
              "type": "signature",
              "control": {
                "visibility": "mandatory"
              },
              "config": {},
              "ui": {
                "pretty_name": "Signature"
              }
            },
            {
              "action_id": "media_config",
              "type": "image_capture",
              "control": {
                "visibility": "mandatory"
              },
              "config": {
                "photos": {
                  "max_photos": 4,
                  "min_photos": 1
                },
                "videos": {
                  "max_videos": 0,
                  "min_videos": 0,
                  "max_video_duration": 1
                },
                "enable_photo": true,
                "enable_video": false,
                "enable_media_upload_from_gallery": false,
                "image_compression": null,
                "video_compression": null
              },
              "ui": {
                "pretty_name": "Add Attempt Proof"
              }
            }
          ],
          "failure_config": [
            {
              "action_id": "reason_list",
              "type": "single_choice_reason",
              "control": {
                "visibility": "optional"
              },
              "config": {
                "reason_list": [
                  {
                    "id": "PICKUP_REATTEMPT",
                    "name": "REATTEMPT",
                    "media_config": {
                      "photos": {
                        "max_photos": 4,
                        "min_photos": 1
                      },
                      "videos": {
                        "duration": 0,
                        "max_videos": 0,
                        "min_videos": 0
                      },
                      "enable_photo": true,
                      "enable_video": false,
                      "enable_media_upload_from_gallery": false,
                      "image_compression": null,
                      "video_compression": null
                    }
                  },
                  {
                    "id": "PICKUP_REASON2",
                    "name": "Door Locked",
                    "media_config": {
                      "photos": {
                        "max_photos": 4,
                        "min_photos": 1
                      },
                      "videos": {
                        "duration": 0,
                        "max_videos": 0,
                        "min_videos": 0
                      },
                      "enable_photo": true,
                      "enable_video": false,
                      "enable_media_upload_from_gallery": false,
                      "image_compression": null,
                      "video_compression": null
                    }
                  }
                ],
                "show_category": true
              },
              "branch_steps": {
                "media_config": [
                  {
                    "action_id": "media_config",
                    "type": "image_capture",
                    "control": {
                      "visibility": "conditional"
                    },
                    "config": null,
                    "ui": {
                      "pretty_name": "Add Attempt Proof"
                    }
                  }
                ]
              },
              "ui": {
                "pretty_name": "Failure Reason"
              }
            }
          ],
          "partial_config": [
            {
              "action_id": "reason_list",
              "type": "single_choice_reason",
              "control": {
                "visibility": "optional"
              },
              "config": {
                "reason_list": [
                  {
                    "id": "PICKUP_REATTEMPT",
                    "name": "REATTEMPT",
                    "media_config": {
                      "photos": {
                        "max_photos": 1,
                        "min_photos": 1
                      },
                      "videos": {
                        "duration": 0,
                        "max_videos": 0,
                        "min_videos": 0
                      },
                      "enable_photo": true,
                      "enable_video": false,
                      "enable_media_upload_from_gallery": false,
                      "image_compression": null,
                      "video_compression": null
                    }
                  },
                  {
                    "id": "PICKUP_REASON2",
                    "name": "Door Locked",
                    "media_config": {
                      "photos": {
                        "max_photos": 1,
                        "min_photos": 1
                      },
                      "videos": {
                        "duration": 0,
                        "max_videos": 0,
                        "min_videos": 0
                      },
                      "enable_photo": true,
                      "enable_video": false,
                      "enable_media_upload_from_gallery": false,
                      "image_compression": null,
                      "video_compression": null
                    }
                  }
                ],
                "show_category": true
              },
              "branch_steps": {},
              "ui": {
                "pretty_name": "Partial Picked Reason"
              }
            },
            {
              "action_id": "recipient_signature",
              "type": "signature",
              "control": {
                "visibility": "mandatory"
              },
              "config": {},
              "ui": {
                "pretty_name": "Signature"
              }
            },
            {
              "action_id": "media_config",
              "type": "image_capture",
              "control": {
                "visibility": "mandatory"
              },
              "config": {
                "photos": {
                  "max_photos": 4,
                  "min_photos": 1
                },
                "videos": {
                  "max_videos": 0,
                  "min_videos": 0,
                  "max_video_duration": 1
                },
                "enable_photo": true,
                "enable_video": false,
                "enable_media_upload_from_gallery": false,
                "image_compression": null,
                "video_compression": null
              },
              "ui": {
                "pretty_name": "Pickup Attempt Proof"
              }
            }
          ],
          "scanner_config": [
            {
              "action_id": "show_barcode_scanner",
              "type": "multi_scanner",
              "control": {
                "visibility": "mandatory"
              },
              "config": {
                "scanner_type": "single_full_scanner",
                "validation_type": "child-validation",
                "scanAndMoveToNext": true
              },
              "ui": {
                "pretty_name": "Scan Bulk Pickup"
              }
            }
          ]
        }
      }
    ]
  }
}"""

    /**
     * Parses all four strings on every call and returns one AppFlowData per string, so a
     * successful call yields a list of size four. Decoding happens eagerly inside map, so the
     * first string that fails to parse throws out of invoke(). No partial list is returned and the
     * later strings are not parsed. Callers that call this often pay the full parse cost each
     * time, which includes the two 132-entry bank lists. Since nothing is shared between calls,
     * each caller receives its own objects.
     */
    override fun invoke(): List<AppFlowData> {
        // The order here sets the order of the returned list: index 0 is hyperLocal, 1 is
        // deliveryConfig, 2 is groupDelivery and 3 is buisness_pickup_partial. A flow field that
        // is not listed here is never decoded or returned.
        val flows = listOf(hyperLocal, deliveryConfig, groupDelivery, buisness_pickup_partial)

        // Uses the default Json instance, which is strict about the JSON it accepts. A key not
        // declared in AppFlowData or its nested types throws. Key names must match exactly,
        // including the camelCase "isRequired", "inputLabel", "scanAndMoveToNext", "labelPositive"
        // and the capitalised "Id" found beside snake_case keys. A missing property without a
        // default throws, and a null for a non-nullable property throws instead of falling back to
        // a default. Every key used across the four strings must therefore exist in the model.
        // That includes each branch_steps name: success_config, failure_config, partial_config,
        // scanner_config and media_config.
        return flows.map { json ->
            Json.decodeFromString(AppFlowData.serializer(), json)
        }
    }
}
