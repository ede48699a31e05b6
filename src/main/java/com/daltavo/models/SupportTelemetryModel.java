/*
 * Carries the data for a support request; Lombok generates getters, setters and a builder, so
 * instances are made with SupportTelemetryModel.builder().
 */
package com.daltavo.models;

import java.util.Hashtable;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import com.e8.common.models.RegistrationData;

/**
 * Models Support telemetry data class.
 */
@Getter
@Setter
@Builder
public class SupportTelemetryModel {
    private List<String> Tables;
    /**
     * Hashtable rejects null keys and null values, so a null count cannot be stored here.
     */
    private Hashtable<String, Integer> TableColumnCount;
    private RegistrationData RegData;
    private String SupportMessge;
    private String Email;
}
