/*
 * Holds mock app flow configuration as two raw JSON strings and, when invoked as a use case,
 * decodes one of them into AppFlowData with the default kotlinx.serialization Json instance. Both
 * strings share the config_hash and a pickup step with a nested multi-scanner branch, and they
 * differ in how the later steps are grouped. Nothing is cached: each invoke call parses the text
 * again and returns a fresh one-element list, so callers such as the config selector in this
 * package get new objects every time. A decoding failure surfaces as an exception thrown from
 * invoke.
 */
package io.garlafen.appflow.domain.mockFlowConfigs

import com.garlafen.ondemand.core.domain.OutputUseCase

import io.garlafen.appflow.interactor.data.AppFlowData

import kotlinx.serialization.json.Json

/**
 * Implementing OutputUseCase lets callers invoke an instance like a function with no arguments.
 * Both string properties are public vals built once per instance when the constructor runs, and
 * invoke reads only that state.
 */
class FlipkartAppFlowConfig : OutputUseCase<List<AppFlowData>> {

    /**
     * This layout has three top-level step lists under config: pickup_completed_config,
     * media_config and success_config. The pickup step is a consignment_scan whose branch_steps
     * map the key scanner_config to a list holding one multi_scanner step, so a branch is a keyed
     * list of steps in the same shape as top-level steps. The success list holds piece_review,
     * then payment, and payment offers a qr flow and a cash flow. trimIndent only strips the
     * shared leading indentation and the blank first and last lines, which a JSON parser would
     * ignore anyway.
     */
    val obd = """
        {
          "config_hash": "delivered_with_obd",
          "config": {
            "pickup_completed_config": [
              {
                "action_id": "action_storage_location_consignment_scan",
                "type": "consignment_scan",
                "control": {
                  "visibility": "mandatory",
                  "labelPositive": "Pickup Completed",
                  "action_type": "slider"
                },
                "ui": {
                  "pretty_name": "Complete Pickup"
                },
                "branch_steps": {
                  "scanner_config": [
                    {
                      "action_id": "action_storage_location_multi_scanner",
                      "type": "multi_scanner",
                      "control": {
                        "visibility": "mandatory"
                      },
                      "config": {
                        "validation_type": "match-string-list",
                        "show_valid_options_on_screen": true
                      },
                      "ui": {
                        "pretty_name": "Scan Storage Location",
                        "scanner_text_input_hint": "Storage Location",
                        "show_back_button": true
                      }
                    }
                  ]
                }
              }
            ],
            "media_config": [
              {
                "action_id": "media_config",
                "type": "image_capture",
                "control": {
                  "visibility": "mandatory"
                },
                "config": {
                  "photos": {
                    "max_photos": 3,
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
                  "video_compression": null,
                  "identify_image_using_ai_model": true,
                  "efficacy_threshold": 75,
                  "image_retry_count_on_low_efficacy": 3
                },
                "ui": {
                  "pretty_name": "POD"
                }
              }
            ],
            "success_config": [
              {
                "action_id": "piece_review",
                "type": "piece_review",
                "control": {
                  "visibility": "mandatory"
                },
                "config": {
                  "something": true
                },
                "ui": {
                  "pretty_name": "Piece Review Screen"
                },
                "branch_steps": {
                
                }
              },
              {
                "action_id": "payment",
                "branch_steps": null,
                "config": {
                  "partial_payment_supported": false,
                  "precision_value": 2,
                  "tds_ratio_list": [
                    0.5,
                    1,
                    2
                  ],
                  "check_online_payment_status": true,
                  "available_payment_options": [
                    {
                      "icon_url": "",
                      "is_active": true,
                      "reference_id": "FlipkartQR",
                      "inputs": [
                        
                      ],
                      "app_label_name": "Scan & Pay",
                      "expiry_time_seconds": 0,
                      "text_msg_on_payment_screen": "",
                      "is_required": true,
                      "hide_cancel_button": false,
                      "enable_back_option": false,
                      "payment_flow": "qr"
                    },
                    {
                      "reference_id": "CASH",
                      "provider_id": null,
                      "payment_flow": "cash",
                      "app_label_name": "Pay By CASH",
                      "icon_url": "",
                      "inputs": [
                        
                      ],
                      "text_msg_on_payment_screen": "",
                      "expiry_time_seconds": 0,
                      "is_active": true,
                      "is_required": true,
                      "disable_cancel_button_expiry_time": null,
                      "enable_back_option": false,
                      "hide_cancel_button": false
                    }
                  ],
                  "available_banks": [
                    
                  ]
                },
                "control": {
                  "visibility": "mandatory",
                  "labelPositive": "Next",
                  "labelSkip": "Skip"
                },
                "type": "payment",
                "ui": {
                  "pretty_name": "Payment"
                }
              }
            ]
          }
        }        
      """.trimIndent()

    /**
     * This is the string that invoke decodes. It keeps the same pickup step but has no
     * media_config or success_config, and instead puts piece_review, payment and image_capture, in
     * that order, inside a single delivered_config list. piece_review has branch_steps {} and
     * payment has branch_steps null, so the nested types of AppFlowData must accept both forms or
     * decoding throws. The image_capture step is the only step in either string with
     * pre_conditions: an array of arrays holding one group with one DataQuery condition whose
     * queryExpression query is hasPieces. Its photo limits are min 1 and max 3, and video is off,
     * with enable_video false and both video counts 0.
     */
    val obd2 = """
        {
          "config_hash": "delivered_with_obd",
          "config": {
            "pickup_completed_config": [
              {
                "action_id": "action_storage_location_consignment_scan",
                "type": "consignment_scan",
                "control": {
                  "visibility": "mandatory",
                  "labelPositive": "Pickup Completed",
                  "action_type": "slider"
                },
                "ui": {
                  "pretty_name": "Complete Pickup"
                },
                "branch_steps": {
                  "scanner_config": [
                    {
                      "action_id": "action_storage_location_multi_scanner",
                      "type": "multi_scanner",
                      "control": {
                        "visibility": "mandatory"
                      },
                      "config": {
                        "validation_type": "match-string-list",
                        "show_valid_options_on_screen": true
                      },
                      "ui": {
                        "pretty_name": "Scan Storage Location",
                        "scanner_text_input_hint": "Storage Location",
                        "show_back_button": true
                      }
                    }
                  ]
                }
              }
            ],
            "delivered_config": [
              {
                "action_id": "piece_review",
                "type": "piece_review",
                "control": {
                  "visibility": "mandatory"
                },
                "config": {
                  "something": true
                },
                "ui": {
                  "pretty_name": "Piece Review Screen"
                },
                "branch_steps": {}
              },
              {
                "action_id": "payment",
                "branch_steps": null,
                "config": {
                  "partial_payment_supported": false,
                  "precision_value": 2,
                  "tds_ratio_list": [
                    0.5,
                    1,
                    2
                  ],
                  "check_online_payment_status": true,
                  "available_payment_options": [
                    {
                      "icon_url": "",
                      "is_active": true,
                      "reference_id": "FlipkartQR",
                      "inputs": [],
                      "app_label_name": "Scan & Pay",
                      "expiry_time_seconds": 0,
                      "text_msg_on_payment_screen": "",
                      "is_required": true,
                      "hide_cancel_button": false,
                      "enable_back_option": false,
                      "payment_flow": "qr"
                    },
                    {
                      "reference_id": "CASH",
                      "provider_id": null,
                      "payment_flow": "cash",
                      "app_label_name": "Pay By CASH",
                      "icon_url": "",
                      "inputs": [],
                      "text_msg_on_payment_screen": "",
                      "expiry_time_seconds": 0,
                      "is_active": true,
                      "is_required": true,
                      "disable_cancel_button_expiry_time": null,
                      "enable_back_option": false,
                      "hide_cancel_button": false
                    }
                  ],
                  "available_banks": []
                },
                "control": {
                  "visibility": "mandatory",
                  "labelPositive": "Next",
                  "labelSkip": "Skip"
                },
                "type": "payment",
                "ui": {
                  "pretty_name": "Payment"
                }
              },
              {
                "action_id": "media_config",
                "type": "image_capture",
                "pre_conditions": [
                  [
                    {
                      "code": "",
                      "result": "",
                      "strategy": "DataQuery",
                      "queryExpression":{
                        "query":"hasPieces"
                      }
                    }
                  ]
                ],
                "control": {
                  "visibility": "mandatory"
                },
                "config": {
                  "photos": {
                    "max_photos": 3,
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
                  "video_compression": null,
                  "identify_image_using_ai_model": true,
                  "efficacy_threshold": 75,
                  "image_retry_count_on_low_efficacy": 3
                },
                "ui": {
                  "pretty_name": "POD"
                }
              }
            ]
          }
        }
        """.trimIndent()

    /**
     * Decoding runs on every call with the default Json configuration, which neither ignores
     * unknown keys nor parses leniently. A key in the text that the AppFlowData serializers do not
     * declare, or a value of the wrong JSON type, therefore throws a SerializationException rather
     * than producing a partial list.
     */
    override fun invoke(): List<AppFlowData> {

        // Mapping over a list keeps the result shaped as a list of configs. With only obd2 in the
        // listOf call, a successful call returns exactly one AppFlowData. Adding another string
        // would add one decoded entry per string, in the same order.
        return listOf(obd2).map { jsonString ->
            Json.decodeFromString(AppFlowData.serializer(), jsonString)
        }

    }
}
