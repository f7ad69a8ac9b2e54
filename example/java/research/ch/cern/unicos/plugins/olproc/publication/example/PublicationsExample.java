/*
 * Runs the publication services end to end from a Spring context scanned over
 * research.ch.cern.unicos. It first loads the allowed publications of the example resource folder
 * together with the example file through the example helper. It then prints each element row for
 * AnalogInput and Valve. Finally it saves three publications through the filter service against a
 * one-table specification and prints the saved XML. The relative paths resolve against the working
 * directory.
 */
package research.ch.cern.unicos.plugins.olproc.publication.example;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.example.Publications.Publication;
import research.ch.cern.unicos.plugins.olproc.publication.service.AllowedPublicationsService;
import research.ch.cern.unicos.plugins.olproc.publication.service.GenericPublicationSaveService;
import research.ch.cern.unicos.updates.registry.UabResource;

/**
 * Prints the allowed publications of example/resource merged with example/allowed-publications.xml,
 * then saves three publications filtered against a specification table and prints the file.
 */
public class PublicationsExample {

	public static void main(final String[] args) throws Exception {
		// try-with-resources closes the context and its beans when main ends, including on an
		// exception.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("research.ch.cern.unicos")) {
			final ComboboxChoicesDTO choices = context.getBean(AllowedPublicationsService.class).getElements(
					new UabResource(new File("example/resource")), "example/allowed-publications.xml",
					AllowedPublicationsFile.class, context.getBean(ExampleAllowedPublicationsHelper.class));
			for (String deviceType : Arrays.asList("AnalogInput", "Valve")) {
				System.out.println(deviceType + ":");
				// A device type that neither the resource nor the file knows gives an empty
				// Optional, so only its heading is printed.
				choices.getDataForKey(deviceType).ifPresent(options -> options.getOptionsForComboKey()
						.forEach((element, row) -> System.out.println("  " + element + " " + row.getValues())));
			}

			// The AnalogInput table contains TT_101 but not TT_999. With this filter, the service
			// test shows missing instances reported as warnings and free data saved regardless of
			// the specification.
			final TableDataStorage specification = new TableDataStorage("AnalogInput",
					Arrays.asList(Arrays.asList("1", "TT_101"), Arrays.asList("2", "TT_102")));
			final Publications publications = new Publications(Arrays.asList(
					new Publication("config1", "TT_101", "AnalogInput", "PosSt", false),
					new Publication("config1", "TT_999", "AnalogInput", "PosSt", false),
					new Publication("config1", "Comment", "", "Free text", true)));
			// Nothing deletes this file afterwards, so it stays available to inspect after the
			// run.
			final Path file = Files.createTempFile("publications", ".xml");
			context.getBean(GenericPublicationSaveService.class).savePublicationsWithFilter(file.toString(),
					Publications.NAMESPACE, context.getBean(PublicationsFilterService.class), publications,
					Collections.singletonList(specification));
			System.out.println("Saved " + file + ":");
			System.out.println(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
		}
	}
}
