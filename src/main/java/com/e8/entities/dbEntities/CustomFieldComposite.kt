/*
 * Pairs a CustomFieldMetadata row with its CustomFieldValues in a single holder whose references
 * cannot be reassigned.
 */
package com.e8.entities.dbEntities

public class CustomFieldComposite(
    val metadata: CustomFieldMetadata,
    val values: CustomFieldValues
)
