/*
 * Supplies a fixed, in-code list of two delivery flow configurations. Each is written as a JSON
 * literal and turned into AppFlowData by kotlinx.serialization whenever the use case is invoked.
 * The two literals share the same top-level success, failure and next steps. The second differs
 * only in its config_hash and in an extra payment step inside the success branch of next_config.
 * Nothing is fetched or cached: every call parses both strings again and returns a new list, so
 * edits to the JSON text take effect on the next call, and a decoding error in either string
 * surfaces as an exception from invoke.
 */
package io.garlafen.appflow.domain.mockFlowConfigs

import com.garlafen.ondemand.core.domain.OutputUseCase

import io.garlafen.appflow.interactor.data.AppFlowData

import kotlinx.serialization.json.Json

/**
 * Implements OutputUseCase with List<AppFlowData> as its output, so it takes no argument and can
 * stand wherever that use case type is expected. The class has no constructor parameters and no
 * mutable state. Its two string properties are declared after invoke, but Kotlin still assigns
 * them during construction, before invoke can ever be called on an instance.
 */
class FlowardAppFlowConfig : OutputUseCase<List<AppFlowData>> {
    /**
     * Builds the result by decoding piecesPreview first and piecesPreviewCod second. Index 0
     * therefore holds the config tagged floward_pieces_preview and index 1 the one tagged
     * floward_pieces_preview_cod. A caller that picks an entry by position depends on this order,
     * while one that matches on config_hash does not. Because nothing is stored between calls, two
     * calls return two separately decoded lists, and no state carries over from one call to the
     * next.
     */
    override fun invoke(): List<AppFlowData> {
        // The list is created mutable only so that apply can add to it, and that same instance is
        // handed back under the read-only List type. With exactly two add calls and no branching,
        // a successful call always returns a list of size 2. If either add throws, apply is
        // abandoned and the partly filled list is never returned.
        return mutableListOf<AppFlowData>().apply {
            // Uses the default Json instance, whose configuration is strict. Keys in the text that
            // AppFlowData's serializer does not declare, as well as malformed JSON, raise a
            // SerializationException instead of being skipped. In that case the second add never
            // runs and invoke throws. The text arrives after trimIndent, which only strips the
            // shared leading indentation and the blank first and last lines. JSON ignores that
            // whitespace, so decoding sees the same document.
            add(Json.decodeFromString(AppFlowData.serializer(), piecesPreview))
            // Runs after the first entry is already decoded, so a failure here also discards that
            // first entry, since the list is never returned. This string repeats every top-level
            // step of piecesPreview. An error raised here but not by the first decode therefore
            // points at the parts only this literal has: its config_hash and the payment step
            // nested under next_config.
            add(Json.decodeFromString(AppFlowData.serializer(), piecesPreviewCod))
        }
    }

    /**
     * First flow literal, tagged floward_pieces_preview, with an empty config array.
     * success_config runs three steps: a mandatory pieces_detail step with pieces_editable false
     * and pieces_skipAble true, an optional signature step, and a mandatory image_capture step.
     * That step allows 1 to 3 photos and no video or gallery upload, with efficacy_threshold 75
     * and image_retry_count_on_low_efficacy 3. failure_config is one mandatory
     * single_choice_reason step offering eight reasons, each with its own media_config of 1 to 3
     * photos. next_config repeats pieces_detail without pieces_skipAble and nests, in its
     * branch_steps, the same success and failure steps.
     */
    val piecesPreview = """
          {
            "config_hash": "floward_pieces_preview",
            "config": {
              "config": [],
              "success_config": [
                {
                  "action_id": "pieces_preview",
                  "type": "pieces_detail",
                  "control": {
                    "visibility": "mandatory"
                  },
                  "config": {
                    "pieces_editable": false,
                    "pieces_skipAble": true
                  },
                  "ui": {
                    "pretty_name": "Task Details"
                  },
                  "branch_steps": {}
                },
                {
                  "action_id": "recipient_signature",
                  "type": "signature",
                  "config": {},
                  "control": {
                    "visibility": "optional"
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
                    "pretty_name": "Add Attempt Proof"
                  }
                }
              ],
              "failure_config": [
                {
                  "action_id": "reason_list",
                  "type": "single_choice_reason",
                  "control": {
                    "visibility": "mandatory"
                  },
                  "config": {
                    "reason_list": [
                      {
                        "id": "REATTEMPT",
                        "name": "REATTEMPT DELIVERY - إعادة محاولة التسليم",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 1
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_REFUSED",
                        "name": "RECIPIENT REFUSED - رفض الإستلام",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 1
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_NOT_ANSWER",
                        "name": "RECIPIENT DIDN'T ANSWER - المستلم لا يرد",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 0
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_CHANGED_THE_TIME",
                        "name": "RECIPIENT CHANGED THE TIME - المستلم طلب تغيير الوقت",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 0
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_CHANGED_THE_DAY",
                        "name": "RECIPIENT CHANGED THE DAY - المستلم طلب تغيير اليوم",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 0
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_CHANGED_ADDRESS",
                        "name": "RECIPIENT CHANGED ADDRESS - المستلم طلب تغيير الموقع",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 1
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_ASK_FOR_DELAY",
                        "name": "RECIPIENT ASK FOR DELAY - المستلم طلب تأخير التسليم",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 1
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "CUSTOMER_REFUSED",
                        "name": "CUSTOMER REFUSED - رفض الإستلام",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 1
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      }
                    ]
                  },
                  "branch_steps": {},
                  "ui": {
                    "pretty_name": "Failure Reason"
                  }
                }
              ],
              "next_config": [
                {
                  "action_id": "pieces_preview",
                  "type": "pieces_detail",
                  "control": {
                    "visibility": "mandatory"
                  },
                  "config": {
                    "pieces_editable": false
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
                          "visibility": "optional"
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
                          "pretty_name": "Add Attempt Proof"
                        }
                      }
                    ],
                    "failure_config": [
                      {
                        "action_id": "reason_list",
                        "type": "single_choice_reason",
                        "control": {
                          "visibility": "mandatory"
                        },
                        "config": {
                          "reason_list": [
                            {
                              "id": "REATTEMPT",
                              "name": "REATTEMPT DELIVERY - إعادة محاولة التسليم",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 1
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_REFUSED",
                              "name": "RECIPIENT REFUSED - رفض الإستلام",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 1
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_NOT_ANSWER",
                              "name": "RECIPIENT DIDN'T ANSWER - المستلم لا يرد",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 0
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_CHANGED_THE_TIME",
                              "name": "RECIPIENT CHANGED THE TIME - المستلم طلب تغيير الوقت",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 0
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_CHANGED_THE_DAY",
                              "name": "RECIPIENT CHANGED THE DAY - المستلم طلب تغيير اليوم",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 0
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_CHANGED_ADDRESS",
                              "name": "RECIPIENT CHANGED ADDRESS - المستلم طلب تغيير الموقع",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 1
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_ASK_FOR_DELAY",
                              "name": "RECIPIENT ASK FOR DELAY - المستلم طلب تأخير التسليم",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 1
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "CUSTOMER_REFUSED",
                              "name": "CUSTOMER REFUSED - رفض الإستلام",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 1
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            }
                          ]
                        },
                        "branch_steps": {},
                        "ui": {
                          "pretty_name": "Failure Reason"
                        }
                      }
                    ]
                  }
                }
              ]
            }
          }
    """.trimIndent()
    /**
     * Second flow literal, tagged floward_pieces_preview_cod. It matches piecesPreview in its
     * top-level success_config and failure_config and in next_config's failure branch. The only
     * addition is a third step appended to next_config's success branch. That step is a mandatory
     * payment step with control labels Next and Skip, branch_steps null, tds_ratio_list 0.5, 1 and
     * 2, and check_online_payment_status true. It offers two options: CARD, needing a text
     * transaction id and an image capture, and CASH, with no inputs. Its available_banks list has
     * 132 entries with bank_id running from 1 to 132; some names repeat, so only bank_id tells
     * entries apart.
     */
    val piecesPreviewCod = """
          {
            "config_hash": "floward_pieces_preview_cod",
            "config": {
              "config": [],
              "success_config": [
                {
                  "action_id": "pieces_preview",
                  "type": "pieces_detail",
                  "control": {
                    "visibility": "mandatory"
                  },
                  "config": {
                    "pieces_editable": false,
                    "pieces_skipAble": true
                  },
                  "ui": {
                    "pretty_name": "Task Details"
                  },
                  "branch_steps": {}
                },
                {
                  "action_id": "recipient_signature",
                  "type": "signature",
                  "config": {},
                  "control": {
                    "visibility": "optional"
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
                    "pretty_name": "Add Attempt Proof"
                  }
                }
              ],
              "failure_config": [
                {
                  "action_id": "reason_list",
                  "type": "single_choice_reason",
                  "control": {
                    "visibility": "mandatory"
                  },
                  "config": {
                    "reason_list": [
                      {
                        "id": "REATTEMPT",
                        "name": "REATTEMPT DELIVERY - إعادة محاولة التسليم",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 1
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_REFUSED",
                        "name": "RECIPIENT REFUSED - رفض الإستلام",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 1
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_NOT_ANSWER",
                        "name": "RECIPIENT DIDN'T ANSWER - المستلم لا يرد",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 0
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_CHANGED_THE_TIME",
                        "name": "RECIPIENT CHANGED THE TIME - المستلم طلب تغيير الوقت",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 0
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_CHANGED_THE_DAY",
                        "name": "RECIPIENT CHANGED THE DAY - المستلم طلب تغيير اليوم",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 0
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_CHANGED_ADDRESS",
                        "name": "RECIPIENT CHANGED ADDRESS - المستلم طلب تغيير الموقع",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 1
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "RECIPIENT_ASK_FOR_DELAY",
                        "name": "RECIPIENT ASK FOR DELAY - المستلم طلب تأخير التسليم",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 1
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      },
                      {
                        "id": "CUSTOMER_REFUSED",
                        "name": "CUSTOMER REFUSED - رفض الإستلام",
                        "media_config": {
                          "photos": {
                            "max_photos": 3,
                            "min_photos": 1
                          },
                          "videos": {
                            "duration": 0,
                            "max_videos": 0,
                            "min_videos": 1
                          },
                          "enable_photo": true,
                          "enable_video": false,
                          "scd_mandatory": false,
                          "enable_media_upload_from_gallery": false,
                          "image_compression": null,
                          "video_compression": null
                        }
                      }
                    ]
                  },
                  "branch_steps": {},
                  "ui": {
                    "pretty_name": "Failure Reason"
                  }
                }
              ],
              "next_config": [
                {
                  "action_id": "pieces_preview",
                  "type": "pieces_detail",
                  "control": {
                    "visibility": "mandatory"
                  },
                  "config": {
                    "pieces_editable": false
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
                          "visibility": "optional"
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
                          "pretty_name": "Add Attempt Proof"
                        }
                      },
                      {
                        "type": "payment",
                        "ui": {
                          "pretty_name": "Payment"
                        },
                        "config": {
                          "tds_ratio_list": [
                            0.5,
                            1,
                            2
                          ],
                          "check_online_payment_status": true,
                          "available_payment_options": [
                            {
                              "reference_id": "CARD",
                              "provider_id": null,
                              "payment_flow": "card",
                              "app_label_name": "Pay By CARD",
                              "icon_url": "",
                              "inputs": [
                                {
                                  "Id": "card_transaction_id",
                                  "inputLabel": "Card Transaction Id",
                                  "inputType": "text",
                                  "display": true,
                                  "isRequired": true
                                },
                                {
                                  "Id": "card_transaction_photo_id",
                                  "inputLabel": "Capture picture",
                                  "inputType": "image",
                                  "display": true,
                                  "isRequired": true
                                }
                              ],
                              "text_msg_on_payment_screen": "",
                              "expiry_time_seconds": 0,
                              "is_active": true,
                              "is_required": true,
                              "disable_cancel_button_expiry_time": null,
                              "enable_back_option": false,
                              "hide_cancel_button": false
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
                          ]
                        },
                        "control": {
                          "visibility": "mandatory",
                          "labelPositive": "Next",
                          "labelSkip": "Skip"
                        },
                        "action_id": "payment",
                        "branch_steps": null
                      }
                    ],
                    "failure_config": [
                      {
                        "action_id": "reason_list",
                        "type": "single_choice_reason",
                        "control": {
                          "visibility": "mandatory"
                        },
                        "config": {
                          "reason_list": [
                            {
                              "id": "REATTEMPT",
                              "name": "REATTEMPT DELIVERY - إعادة محاولة التسليم",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 1
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_REFUSED",
                              "name": "RECIPIENT REFUSED - رفض الإستلام",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 1
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_NOT_ANSWER",
                              "name": "RECIPIENT DIDN'T ANSWER - المستلم لا يرد",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 0
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_CHANGED_THE_TIME",
                              "name": "RECIPIENT CHANGED THE TIME - المستلم طلب تغيير الوقت",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 0
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_CHANGED_THE_DAY",
                              "name": "RECIPIENT CHANGED THE DAY - المستلم طلب تغيير اليوم",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 0
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_CHANGED_ADDRESS",
                              "name": "RECIPIENT CHANGED ADDRESS - المستلم طلب تغيير الموقع",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 1
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "RECIPIENT_ASK_FOR_DELAY",
                              "name": "RECIPIENT ASK FOR DELAY - المستلم طلب تأخير التسليم",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 1
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            },
                            {
                              "id": "CUSTOMER_REFUSED",
                              "name": "CUSTOMER REFUSED - رفض الإستلام",
                              "media_config": {
                                "photos": {
                                  "max_photos": 3,
                                  "min_photos": 1
                                },
                                "videos": {
                                  "duration": 0,
                                  "max_videos": 0,
                                  "min_videos": 1
                                },
                                "enable_photo": true,
                                "enable_video": false,
                                "scd_mandatory": false,
                                "enable_media_upload_from_gallery": false,
                                "image_compression": null,
                                "video_compression": null
                              }
                            }
                          ]
                        },
                        "branch_steps": {},
                        "ui": {
                          "pretty_name": "Failure Reason"
                        }
                      }
                    ]
                  }
                }
              ]
            }
          }
    """.trimIndent()
}
