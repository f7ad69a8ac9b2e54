/*
 * Builds a preview that holds both generated configurations and generated publications from one
 * input object. Subclasses supply the configuration rows and the per-device-type publication rows,
 * and both are run through the same generation session. An ANTLR RecognitionException from either
 * step is rethrown as GenerationFailedException.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.antlr.runtime.RecognitionException;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenerationFailedException;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.generator.services.PreviewGenerator;
import research.ch.cern.unicos.plugins.olproc.generator.services.generation.helper.GenerationSessionConfiguration;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;

public abstract class AbstractDipCmwPreviewService<T> extends AbstractPublicationPreviewService<T> {

    protected AbstractDipCmwPreviewService(PreviewGenerator previewGenerator, IOlprocEventHandler eventHandler) {
        super(previewGenerator, eventHandler);
    }

    protected abstract List<List<String>> getConfigsData(T data);

    @Override
    public DipCmwPreviewDTO generatePreviewData(PreviewGenerationDTO previewGenerationDTO, T data)
            throws GenerationFailedException {
        try {
            // The session configuration is built once and shared by the configuration and
            // publication generation, so both use the same settings.
            GenerationSessionConfiguration generationSessionConfiguration =
                    previewGenerator.getGenerationSessionConfiguration(previewGenerationDTO);

            List<List<String>> configData = getConfigsData(data);
            // Configurations are generated with an empty device type name, no scripts and alias
            // index 0, unlike publications, which pass their device type name and that type's
            // scripts.
            List<List<String>> configurationsResults =
                    previewGenerator.getGeneratedInstances("", configData, Collections.emptyMap(),
                    generationSessionConfiguration, 0);

            Map<String, List<List<String>>> publications = getPublicationsData(data);
            List<List<String>> publicationsResults =
                    generatePublicationsPreview(previewGenerationDTO, generationSessionConfiguration, publications, 0);

            return new DipCmwPreviewDTO(configurationsResults, publicationsResults);
        } catch (RecognitionException e) {
           throw new GenerationFailedException(e);
        }
    }
}
