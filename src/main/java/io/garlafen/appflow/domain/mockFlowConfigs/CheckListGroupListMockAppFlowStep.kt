/*
 * Supplies a hard-coded tree of app flow steps: invoke parses gmgCheckListJson with the shared
 * JsonHelper.json instance into AppFlowStepResponse objects on every call. Each tree is a
 * top-level question_group whose branch_steps nest a second question_group of questions, followed
 * by a question_summary step. A post-condition holds result_expression arrays of code/result pairs
 * and an action. Each code names a step by action_id, and each result names that step's outcome,
 * such as an option code. The second string, json, has the same shape with generic content and is
 * not read by invoke.
 */
package io.garlafen.appflow.domain.mockFlowConfigs

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.data.AppFlowStepResponse
import kotlinx.serialization.builtins.ListSerializer

/**
 * Takes no input and keeps no state beyond the two constant strings, so each call decodes the same
 * text and yields a new list with equal content.
 */
class CheckListGroupListMockAppFlowStep : OutputUseCase<List<AppFlowStepResponse>> {
    /**
     * Decodes again on every call; nothing is cached between calls.
     */
    override fun invoke(): List<AppFlowStepResponse> {
        // Any key in the text that AppFlowStepResponse does not declare decodes only if
        // JsonHelper.json ignores unknown keys. Text that does not match the class makes
        // kotlinx.serialization throw, and invoke does not catch that.
        return JsonHelper.json.decodeFromString(ListSerializer(AppFlowStepResponse.serializer()),gmgCheckListJson)
    }

    /**
     * A property initializer runs in the constructor, so this is set before invoke can be called
     * even though it is declared below it. Decoded, qc_list carries evaluation_criteria
     * is_expected_answer and maps qc_params = PASS to action RTO-0. qc_params has seven questions.
     * Its PASS expression wants YES for REQUIRED_TOOLS, READY_FOR_INSTALLATION,
     * MEASUREMENT_CORRECT and UNDERSTANDING_OF_PRODUCT, and NO for TECHNICAL_DIFFICULTIES and
     * MANUFACTORING_DEFECTS. Each of these is the option flagged is_expected_answer true.
     * REASON_TO_RESCHEDULE is an input question with no options and does not appear in that
     * expression.
     */
    val gmgCheckListJson =
        "[\n" +
                "  {\n" +
                "    \"action_id\": \"qc_list\",\n" +
                "    \"evaluation_criteria\": \"is_expected_answer\",\n" +
                "    \"type\": \"question_group\",\n" +
                "    \"control\": {\n" +
                "      \"visibility\": \"mandatory\"\n" +
                "    },\n" +
                "    \"ui\": {\n" +
                "      \"pretty_name\": \"Quality Control List\"\n" +
                "    },\n" +
                "     \"post_conditions\": [\n" +
                "        {\n" +
                "        \"result_expression\": [\n" +
                "          [\n" +
                "            {\n" +
                "              \"code\": \"qc_params\",\n" +
                "              \"result\": \"PASS\"\n" +
                "            }\n" +
                "          ]\n" +
                "        ],\n" +
                "        \"action\": \"RTO-0\"\n" +
                "      }\n" +
                "     ],\n" +
                "    \"branch_steps\": {\n" +
                "      \"steps\": [\n" +
                "        {\n" +
                "          \"action_id\": \"qc_params\",\n" +
                "          \"type\": \"question_group\",\n" +
                "          \"pre_conditions\": [],\n" +
                "          \"post_conditions\": [\n" +
                "                  {\n" +
                "                      \"result_expression\": [\n" +
                "                          [\n" +
                "                              {\n" +
                "                                  \"code\": \"REQUIRED_TOOLS\",\n" +
                "                                  \"result\": \"YES\"\n" +
                "                              },\n" +
                "                              {\n" +
                "                                  \"code\": \"READY_FOR_INSTALLATION\",\n" +
                "                                  \"result\": \"YES\"\n" +
                "                              },\n" +
                "                              {\n" +
                "                                  \"code\": \"TECHNICAL_DIFFICULTIES\",\n" +
                "                                  \"result\": \"NO\"\n" +
                "                              },\n" +
                "                              {\n" +
                "                                  \"code\": \"MANUFACTORING_DEFECTS\",\n" +
                "                                  \"result\": \"NO\"\n" +
                "                              },\n" +
                "                              {\n" +
                "                                  \"code\": \"MEASUREMENT_CORRECT\",\n" +
                "                                  \"result\": \"YES\"\n" +
                "                              },\n" +
                "                              {\n" +
                "                                  \"code\": \"UNDERSTANDING_OF_PRODUCT\",\n" +
                "                                  \"result\": \"YES\"\n" +
                "                              }\n" +
                "                          ]\n" +
                "                      ],\n" +
                "                      \"action\": \"PASS\"\n" +
                "                  }\n" +
                "          ],\n" +
                "          \"control\": {\n" +
                "            \"visibility\": \"mandatory\"\n" +
                "          },\n" +
                "          \"ui\": {\n" +
                "            \"pretty_name\": \"QC Parameters\"\n" +
                "          },\n" +
                "          \"branch_steps\": {\n" +
                "            \"steps\": [\n" +
                "              {\n" +
                "                \"action_id\": \"REQUIRED_TOOLS\",\n" +
                "                \"type\": \"question\",\n" +
                "                \"pre_conditions\": [],\n" +
                "                \"control\": {\n" +
                "                  \"visibility\": \"mandatory\"\n" +
                "                },\n" +
                "                \"config\": {\n" +
                "                  \"question\": \"Do you have all the required tools/equipment?\",\n" +
                "                  \"description\": [],\n" +
                "                  \"option_type\": \"single\",\n" +
                "                  \"options\": [\n" +
                "                    {\n" +
                "                      \"code\": \"YES\",\n" +
                "                      \"option\": \"yes\",\n" +
                "                      \"description\": [],\n" +
                "                      \"is_expected_answer\": true,\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    },\n" +
                "                    {\n" +
                "                      \"code\": \"NO\",\n" +
                "                      \"option\": \"no\",\n" +
                "                      \"description\": [],\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    }\n" +
                "                  ],\n" +
                "                  \"image_capture_details\": [],\n" +
                "                  \"reference_image_list\": []\n" +
                "                }\n" +
                "              },\n" +
                "              {\n" +
                "                \"action_id\": \"READY_FOR_INSTALLATION\",\n" +
                "                \"type\": \"question\",\n" +
                "                \"pre_conditions\": [],\n" +
                "                \"control\": {\n" +
                "                  \"visibility\": \"mandatory\"\n" +
                "                },\n" +
                "                \"config\": {\n" +
                "                  \"question\": \"Is premise ready for installation?\",\n" +
                "                  \"description\": [],\n" +
                "                  \"option_type\": \"single\",\n" +
                "                  \"options\": [\n" +
                "                    {\n" +
                "                      \"code\": \"YES\",\n" +
                "                      \"option\": \"yes\",\n" +
                "                      \"description\": [],\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": [],\n" +
                "                      \"is_expected_answer\": true\n" +
                "                    },\n" +
                "                    {\n" +
                "                      \"code\": \"NO\",\n" +
                "                      \"option\": \"no\",\n" +
                "                      \"description\": [],\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    }\n" +
                "                  ],\n" +
                "                  \"image_capture_details\": [],\n" +
                "                  \"reference_image_list\": []\n" +
                "                }\n" +
                "              },\n" +
                "              {\n" +
                "                \"action_id\": \"TECHNICAL_DIFFICULTIES\",\n" +
                "                \"type\": \"question\",\n" +
                "                \"pre_conditions\": [],\n" +
                "                \"control\": {\n" +
                "                  \"visibility\": \"mandatory\"\n" +
                "                },\n" +
                "                \"config\": {\n" +
                "                  \"question\": \"Do you have any technical difficulties related to the product?\",\n" +
                "                  \"description\": [],\n" +
                "                  \"option_type\": \"single\",\n" +
                "                  \"options\": [\n" +
                "                    {\n" +
                "                      \"code\": \"YES\",\n" +
                "                      \"option\": \"yes\",\n" +
                "                      \"description\": [],\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    },\n" +
                "                    {\n" +
                "                      \"code\": \"NO\",\n" +
                "                      \"option\": \"no\",\n" +
                "                      \"description\": [],\n" +
                "                      \"is_expected_answer\": true,\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    }\n" +
                "                  ],\n" +
                "                  \"image_capture_details\": [],\n" +
                "                  \"reference_image_list\": []\n" +
                "                }\n" +
                "              },\n" +
                "              {\n" +
                "                \"action_id\": \"MANUFACTORING_DEFECTS\",\n" +
                "                \"type\": \"question\",\n" +
                "                \"pre_conditions\": [],\n" +
                "                \"control\": {\n" +
                "                  \"visibility\": \"mandatory\"\n" +
                "                },\n" +
                "                \"config\": {\n" +
                "                  \"question\": \"Is there any manufacturing defects?\",\n" +
                "                  \"description\": [],\n" +
                "                  \"option_type\": \"single\",\n" +
                "                  \"options\": [\n" +
                "                    {\n" +
                "                      \"code\": \"YES\",\n" +
                "                      \"option\": \"yes\",\n" +
                "                      \"description\": [],\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    },\n" +
                "                    {\n" +
                "                      \"code\": \"NO\",\n" +
                "                      \"option\": \"no\",\n" +
                "                      \"description\": [],\n" +
                "                      \"is_expected_answer\": true,\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    }\n" +
                "                  ],\n" +
                "                  \"image_capture_details\": [],\n" +
                "                  \"reference_image_list\": []\n" +
                "                }\n" +
                "              },\n" +
                "              {\n" +
                "                \"action_id\": \"MEASUREMENT_CORRECT\",\n" +
                "                \"type\": \"question\",\n" +
                "                \"pre_conditions\": [],\n" +
                "                \"control\": {\n" +
                "                  \"visibility\": \"mandatory\"\n" +
                "                },\n" +
                "                \"config\": {\n" +
                "                  \"question\": \"Are all measurement correct?\",\n" +
                "                  \"description\": [],\n" +
                "                  \"option_type\": \"single\",\n" +
                "                  \"options\": [\n" +
                "                    {\n" +
                "                      \"code\": \"YES\",\n" +
                "                      \"option\": \"yes\",\n" +
                "                      \"description\": [],\n" +
                "                      \"is_expected_answer\": true,\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    },\n" +
                "                    {\n" +
                "                      \"code\": \"NO\",\n" +
                "                      \"option\": \"no\",\n" +
                "                      \"description\": [],\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    }\n" +
                "                  ],\n" +
                "                  \"image_capture_details\": [],\n" +
                "                  \"reference_image_list\": []\n" +
                "                }\n" +
                "              },\n" +
                "              {\n" +
                "                \"action_id\": \"UNDERSTANDING_OF_PRODUCT\",\n" +
                "                \"type\": \"question\",\n" +
                "                \"pre_conditions\": [],\n" +
                "                \"control\": {\n" +
                "                  \"visibility\": \"mandatory\"\n" +
                "                },\n" +
                "                \"config\": {\n" +
                "                  \"question\": \"Do you have understanding of product's specifications?\",\n" +
                "                  \"description\": [],\n" +
                "                  \"option_type\": \"single\",\n" +
                "                  \"options\": [\n" +
                "                    {\n" +
                "                      \"code\": \"YES\",\n" +
                "                      \"option\": \"yes\",\n" +
                "                      \"description\": [],\n" +
                "                      \"is_expected_answer\": true,\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    },\n" +
                "                    {\n" +
                "                      \"code\": \"NO\",\n" +
                "                      \"option\": \"no\",\n" +
                "                      \"description\": [],\n" +
                "                      \"reference_image_list\": [],\n" +
                "                      \"image_capture_details\": []\n" +
                "                    }\n" +
                "                  ],\n" +
                "                  \"image_capture_details\": [],\n" +
                "                  \"reference_image_list\": []\n" +
                "                }\n" +
                "              },\n" +
                "              {\n" +
                "                \"action_id\": \"REASON_TO_RESCHEDULE\",\n" +
                "                \"type\": \"question\",\n" +
                "                \"pre_conditions\": [],\n" +
                "                \"control\": {\n" +
                "                  \"visibility\": \"mandatory\"\n" +
                "                },\n" +
                "                \"config\": {\n" +
                "                  \"question\": \"Is there any reason to reschedule installation?\",\n" +
                "                  \"description\": [],\n" +
                "                  \"option_type\": \"input\",\n" +
                "                  \"options\": [],\n" +
                "                  \"is_expected_answer\": true,\n" +
                "                  \"image_capture_details\": [],\n" +
                "                  \"reference_image_list\": []\n" +
                "                }\n" +
                "              }\n" +
                "            ]\n" +
                "          }\n" +
                "        }\n" +
                "      ]\n" +
                "    }\n" +
                "  },\n" +
                "  {\n" +
                "    \"action_id\": \"question\",\n" +
                "    \"type\": \"question_summary\",\n" +
                "    \"control\": {\n" +
                "      \"visibility\": \"mandatory\"\n" +
                "    },\n" +
                "    \"ui\": {\n" +
                "      \"pretty_name\": \"Question Group\"\n" +
                "    }\n" +
                "  }\n" +
                "]"
    /**
     * Uses evaluation_criteria post_conditions instead of is_expected_answer, and no option here
     * carries is_expected_answer. gc_list has two post-conditions: gc_1 = pass leads to RTO-0 and
     * gc_1 = fail leads to RTO-1. gc_1 lists one expression: param1 = opt2 together with param2 =
     * opt2 gives action pass. Both questions are single choice with options opt1 and opt2, each
     * with a description line. param2 has a non-empty pre_conditions array holding one group with
     * param1 = opt1. Every other step's pre_conditions array is empty.
     */
    val json = "[\n" +
            "  {\n" +
            "    \"action_id\": \"gc_list\",\n" +
            "    \"evaluation_criteria\": \"post_conditions\",\n" +
            "    \"type\": \"question_group\",\n" +
            "    \"post_conditions\": [\n" +
            "      {\n" +
            "        \"result_expression\": [\n" +
            "          [\n" +
            "            {\n" +
            "              \"code\": \"gc_1\",\n" +
            "              \"result\": \"pass\"\n" +
            "            }\n" +
            "          ]\n" +
            "        ],\n" +
            "        \"action\": \"RTO-0\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"result_expression\": [\n" +
            "          [\n" +
            "            {\n" +
            "              \"code\": \"gc_1\",\n" +
            "              \"result\": \"fail\"\n" +
            "            }\n" +
            "          ]\n" +
            "        ],\n" +
            "        \"action\": \"RTO-1\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"control\": {\n" +
            "      \"visibility\": \"mandatory\"\n" +
            "    },\n" +
            "    \"ui\": {\n" +
            "      \"pretty_name\": \"Question Group List\"\n" +
            "    },\n" +
            "    \"branch_steps\": {\n" +
            "      \"steps\": [\n" +
            "        {\n" +
            "          \"action_id\": \"gc_1\",\n" +
            "          \"type\": \"question_group\",\n" +
            "          \"pre_conditions\": [],\n" +
            "          \"control\": {\n" +
            "            \"visibility\": \"mandatory\"\n" +
            "          },\n" +
            "          \"ui\": {\n" +
            "            \"pretty_name\": \"Question Group\"\n" +
            "          },\n" +
            "          \"post_conditions\": [\n" +
            "            {\n" +
            "              \"result_expression\": [\n" +
            "                [\n" +
            "                  {\n" +
            "                    \"code\": \"param1\",\n" +
            "                    \"result\": \"opt2\"\n" +
            "                  },\n" +
            "                  {\n" +
            "                    \"code\": \"param2\",\n" +
            "                    \"result\": \"opt2\"\n" +
            "                  }\n" +
            "                ]\n" +
            "              ],\n" +
            "              \"action\": \"pass\"\n" +
            "            }\n" +
            "          ],\n" +
            "          \"branch_steps\": {\n" +
            "            \"steps\": [\n" +
            "              {\n" +
            "                \"action_id\": \"param1\",\n" +
            "                \"type\": \"question\",\n" +
            "                \"pre_conditions\": [],\n" +
            "                \"control\": {\n" +
            "                  \"visibility\": \"mandatory\"\n" +
            "                },\n" +
            "                \"config\": {\n" +
            "                  \"question\": \"Q1\",\n" +
            "                  \"description\": [\n" +
            "                    \"Q1 desc\"\n" +
            "                  ],\n" +
            "                  \"option_type\": \"single\",\n" +
            "                  \"options\": [\n" +
            "                    {\n" +
            "                      \"code\": \"opt1\",\n" +
            "                      \"option\": \"Option 1\",\n" +
            "                      \"description\": [\n" +
            "                        \"Description of Option 1\"\n" +
            "                      ],\n" +
            "                      \"reference_image_list\": [],\n" +
            "                      \"image_capture_details\": []\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"code\": \"opt2\",\n" +
            "                      \"option\": \"Option 2\",\n" +
            "                      \"description\": [\n" +
            "                        \"Description of Option 2\"\n" +
            "                      ],\n" +
            "                      \"reference_image_list\": [],\n" +
            "                      \"image_capture_details\": []\n" +
            "                    }\n" +
            "                  ],\n" +
            "                  \"image_capture_details\": [],\n" +
            "                  \"reference_image_list\": []\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"action_id\": \"param2\",\n" +
            "                \"type\": \"question\",\n" +
            "                \"pre_conditions\": [\n" +
            "                  [\n" +
            "                    {\n" +
            "                      \"code\": \"param1\",\n" +
            "                      \"result\": \"opt1\"\n" +
            "                    }\n" +
            "                  ]\n" +
            "                ],\n" +
            "                \"control\": {\n" +
            "                  \"visibility\": \"mandatory\"\n" +
            "                },\n" +
            "                \"config\": {\n" +
            "                  \"question\": \"Q2\",\n" +
            "                  \"description\": [\n" +
            "                    \"Q2 desc\"\n" +
            "                  ],\n" +
            "                  \"option_type\": \"single\",\n" +
            "                  \"options\": [\n" +
            "                    {\n" +
            "                      \"code\": \"opt1\",\n" +
            "                      \"option\": \"Option 1\",\n" +
            "                      \"description\": [\n" +
            "                        \"Description of Option 1\"\n" +
            "                      ],\n" +
            "                      \"reference_image_list\": [],\n" +
            "                      \"image_capture_details\": []\n" +
            "                    },\n" +
            "                    {\n" +
            "                      \"code\": \"opt2\",\n" +
            "                      \"option\": \"Option 2\",\n" +
            "                      \"description\": [\n" +
            "                        \"Description of Option 2\"\n" +
            "                      ],\n" +
            "                      \"reference_image_list\": [],\n" +
            "                      \"image_capture_details\": []\n" +
            "                    }\n" +
            "                  ],\n" +
            "                  \"image_capture_details\": [],\n" +
            "                  \"reference_image_list\": []\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "  },\n" +
            "  {\n" +
            "    \"action_id\": \"question\",\n" +
            "    \"type\": \"question_summary\",\n" +
            "    \"control\": {\n" +
            "      \"visibility\": \"mandatory\"\n" +
            "    },\n" +
            "    \"ui\": {\n" +
            "      \"pretty_name\": \"Question Group\"\n" +
            "    }\n" +
            "  }\n" +
            "]"
}
