/*
 * Base for preview services that turn publication rows, grouped by device type, into generated
 * preview lines. Subclasses provide the input data and assemble the final DTO.
 * generatePublicationsPreview runs the shared PreviewGenerator once per device type with that
 * type's scripts from the request, and concatenates the results.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.antlr.runtime.RecognitionException;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenerationFailedException;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.generator.services.AbstractPreviewService;
import research.ch.cern.unicos.plugins.olproc.generator.services.IPreviewService;
import research.ch.cern.unicos.plugins.olproc.generator.services.PreviewGenerator;
import research.ch.cern.unicos.plugins.olproc.generator.services.generation.helper.GenerationSessionConfiguration;
import research.ch.cern.unicos.plugins.olproc.publication.dto.PublicationsPreviewDTO;
import research.ch.cern.unicos.userreport.UserReportGenerator;

public abstract class AbstractPublicationPreviewService<T> extends AbstractPreviewService implements IPreviewService {

    /**
     * Shared with subclasses for progress and error messages in the user report.
     */
    protected final IOlprocEventHandler eventHandler;

    protected AbstractPublicationPreviewService(PreviewGenerator previewGenerator, IOlprocEventHandler eventHandler) {
        super(previewGenerator);
        this.eventHandler = eventHandler;
    }

    public abstract PublicationsPreviewDTO generatePreviewData(PreviewGenerationDTO previewGenerationDTO,
            T data) throws GenerationFailedException;

    protected abstract Map<String, List<List<String>>> getPublicationsData(T data);

    /**
     * With an empty publications map it logs only the first info line and returns an empty list.
     */
    protected List<List<String>> generatePublicationsPreview(PreviewGenerationDTO previewGenerationDTO,
            GenerationSessionConfiguration generationSessionConfiguration,
            Map<String, List<List<String>>> publications,
            int aliasId) throws RecognitionException {

        List<List<String>> publicationsResults = new ArrayList<>();

        eventHandler.handleInfo("Generating publications via " + this.getClass().getName(),
                UserReportGenerator.type.PROGRAM);

        // Results are appended in the map's iteration order, so their order depends on the Map the
        // caller passes. A RecognitionException on any device type stops the loop, and the lines
        // gathered so far are not returned.
        for (Map.Entry<String, List<List<String>>> publicationsPerDevice : publications.entrySet()) {
            String deviceTypeName = publicationsPerDevice.getKey();
            eventHandler.handleInfo("Generating " + deviceTypeName, UserReportGenerator.type.PROGRAM);
            List<List<String>> data = publicationsPerDevice.getValue();
            List<List<String>> generatedPublicationsForDevice =
                    previewGenerator.getGeneratedInstances(deviceTypeName, data,
              getScriptsForDeviceTypeName(previewGenerationDTO, deviceTypeName),
                     generationSessionConfiguration, aliasId);
            publicationsResults.addAll(generatedPublicationsForDevice);
        }

        return publicationsResults;
    }

    private Map<String, String> getScriptsForDeviceTypeName(PreviewGenerationDTO previewGenerationDTO,
            String deviceTypeName) {
        // Falls back to an empty map both when the request has no scripts map and when it has no
        // entry for this device type; for example, scripts for "AI" asked for "DI" give {}.
        return Optional.ofNullable(previewGenerationDTO.getScripts())
                .map(scripts -> scripts.get(deviceTypeName))
                .orElse(Collections.emptyMap());
    }
}
