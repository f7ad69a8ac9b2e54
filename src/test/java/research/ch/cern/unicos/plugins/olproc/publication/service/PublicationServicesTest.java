/*
 * Tests the publication save, preview and conversion services on the example Publications. It
 * covers saving through the filter against a specification, saving without the filter, generating
 * the preview with each device type's scripts, grouping publications into rows by device type,
 * reading configuration names from Swing tables, and merging previews. Converter and
 * PreviewService are the least a caller must supply. RecordingGenerator keeps the scripts the
 * preview passes for each device type and can be made to fail. The six publications span
 * AnalogInput, Valve and Motor in configurations c1 and c2, with one free-data row typed Motor.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.emptyMap;
import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static research.ch.cern.unicos.plugins.olproc.publication.TestSupport.stderrOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JTable;

import org.antlr.runtime.RecognitionException;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenerationFailedException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.generator.services.PreviewGenerator;
import research.ch.cern.unicos.plugins.olproc.generator.services.generation.helper.GenerationSessionConfiguration;
import research.ch.cern.unicos.plugins.olproc.publication.TestSupport;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;
import research.ch.cern.unicos.plugins.olproc.publication.example.Publications;
import research.ch.cern.unicos.plugins.olproc.publication.example.Publications.Publication;
import research.ch.cern.unicos.plugins.olproc.publication.example.PublicationsFilterService;
import research.ch.cern.unicos.plugins.olproc.publication.util.TableDataExtractor;

public class PublicationServicesTest {

	/**
	 * A caller's converter: a publication row is (alias, configuration, element); a configuration
	 * row is its name.
	 */
	public static class Converter extends AbstractDipCmwDataConverter<Publications, Publication, Publications, String> {
		@Override
		protected List<Publication> extractPublications(final Publications publications) {
			return publications.getPublications();
		}

		@Override
		protected String getPublicationDeviceType(final Publication publication) {
			return publication.getDeviceType();
		}

		@Override
		public List<String> publicationToListOfValues(final Publication publication) {
			// The alias comes first, so a row reads (TT_1, c1, PosSt) as asserted in the
			// conversion test.
			return asList(publication.getAlias(), publication.getConfig(), publication.getElement());
		}

		@Override
		protected List<String> extractConfigs(final Publications configs) {
			// distinct keeps first-seen order, so the six publications give c1 then c2, one row
			// each.
			return configs.getPublications().stream().map(Publication::getConfig).distinct().collect(Collectors.toList());
		}

		@Override
		public List<String> configToListOfValues(final String config) {
			return singletonList(config);
		}
	}

	/**
	 * A caller's preview service, on its converter.
	 */
	public static class PreviewService extends AbstractDipCmwPreviewService<Publications> {
		public PreviewService(final PreviewGenerator previewGenerator, final IOlprocEventHandler eventHandler) {
			super(previewGenerator, eventHandler);
		}

		@Override
		protected List<List<String>> getConfigsData(final Publications data) {
			// Converter holds no state, so a new one per call gives the same rows.
			return new Converter().convertConfigs(data);
		}

		@Override
		protected Map<String, List<List<String>>> getPublicationsData(final Publications data) {
			return new Converter().convertPublications(data);
		}
	}

	/**
	 * Records the scripts that each device type is generated with, and fails on request.
	 */
	private static class RecordingGenerator extends PreviewGenerator {
		/**
		 * Keyed by device type name; a later call for the same type replaces the entry, which the
		 * second preview run relies on.
		 */
		final Map<String, Map<String, String>> scripts = new HashMap<>();
		boolean fail;

		@Override
		public List<List<String>> getGeneratedInstances(final String deviceTypeName, final List<List<String>> rows,
				final Map<String, String> deviceScripts, final GenerationSessionConfiguration configuration,
				final int aliasColumn) throws RecognitionException {
			// Lets the test check that the preview service wraps a generator failure in
			// GenerationFailedException.
			if (this.fail) {
				throw new RecognitionException();
			}
			// Recorded before delegating, so the scripts are noted even if the real generation
			// then fails.
			this.scripts.put(deviceTypeName, deviceScripts);
			return super.getGeneratedInstances(deviceTypeName, rows, deviceScripts, configuration, aliasColumn);
		}
	}

	@Rule
	public final TemporaryFolder temp = new TemporaryFolder();

	private final AnnotationConfigApplicationContext context = TestSupport.context();

	private final Publications data = new Publications(asList(
			new Publication("c1", "TT_1", "AnalogInput", "PosSt", false),
			new Publication("c1", "TT_2", "AnalogInput", "PosSt", false),
			new Publication("c2", "V_1", "Valve", "OpenSt", false),
			new Publication("c2", "TT_3", "AnalogInput", "MPosR", false),
			new Publication("c2", "M_1", "Motor", "On", false),
			new Publication("c2", "Note", "Motor", "Free text", true)));

	@After
	public void close() {
		context.close();
	}

	private List<String> savedAliases(final File file) throws Exception {
		// The namespace must not appear in the saved text; the file is then read back with the XML
		// utilities to list the saved aliases in order.
		assertFalse(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains(Publications.NAMESPACE));
		return context.getBean(XMLFileUtilities.class).loadGeneric(file.getPath(), Publications.class).getPublications()
				.stream().map(Publication::getAlias).collect(Collectors.toList());
	}

	@Test
	public void savesTheFreeDataAndThePublicationsFoundInTheSpecification() throws Exception {
		// The table is named "analoginput" in lower case, holds TT_1 in its second column and TT_2
		// in its first, and has a one-cell row. The saved TT_1 and TT_2 show the type match
		// ignores case and the alias is found in either column.
		final List<TableDataStorage> specification = asList(
				new TableDataStorage("analoginput", asList(asList("1", "TT_1"), asList("TT_2", "x"), asList("3"))),
				new TableDataStorage("Valve", emptyList()));
		final File file = temp.newFile();

		final String err = stderrOf(() -> context.getBean(GenericPublicationSaveService.class).savePublicationsWithFilter(
				file.getPath(), Publications.NAMESPACE, context.getBean(PublicationsFilterService.class), data, specification));

		// Free data is saved whatever the specification says; kept rows stay in input order.
		assertEquals(asList("TT_1", "TT_2", "Note"), savedAliases(file));
		// TT_3 is missing from its table, and the Valve table is empty, so each is reported and
		// dropped.
		assertTrue(err, err.contains("WARNING [PROGRAM]: Instance: TT_3 (analoginput) does not exist in specification"));
		assertTrue(err, err.contains("Instance: V_1 (Valve)"));
		// Motor has no table at all, so M_1 is dropped without a warning.
		assertFalse(err, err.contains("M_1"));
	}

	@Test
	public void savesWithoutTheFilterWhatTheTransformGives() throws Exception {
		final File file = temp.newFile();
		context.getBean(GenericPublicationSaveService.class).savePublicationsNoFilter(file.getPath(),
				Publications.NAMESPACE, context.getBean(PublicationsFilterService.class), data);
		// Without the filter, all six are saved in input order, the free-data row included.
		assertEquals(asList("TT_1", "TT_2", "V_1", "TT_3", "M_1", "Note"), savedAliases(file));
	}

	@Test
	public void generatesThePreviewWithTheScriptsOfEachDeviceType() throws Exception {
		final RecordingGenerator generator = new RecordingGenerator();
		final PreviewService service = new PreviewService(generator, context.getBean(IOlprocEventHandler.class));
		final Map<String, String> scripts = singletonMap("name", "alias + '_pub'");

		final DipCmwPreviewDTO preview = service.generatePreviewData(
				new PreviewGenerationDTO(singletonMap("AnalogInput", scripts)), data);

		// One configuration row per name; the preview holds the same six rows the converter gives,
		// compared as sets because their order may differ.
		assertEquals(asList(asList("c1"), asList("c2")), preview.getConfigs());
		assertEquals(new HashSet<>(new Converter().convertDevicePublications(data.getPublications())),
				new HashSet<>(preview.getPublications()));
		assertEquals(6, preview.getPublications().size());
		assertEquals(scripts, generator.scripts.get("AnalogInput"));
		// Device types that the DTO gives no scripts still receive an empty map, not null.
		assertEquals(emptyMap(), generator.scripts.get("Valve"));
		// The generator is also called for an empty device type name, with no scripts.
		assertEquals(emptyMap(), generator.scripts.get(""));

		// A null scripts map counts as none, so AnalogInput's recorded entry is replaced by an
		// empty map.
		service.generatePreviewData(new PreviewGenerationDTO(null), data);
		assertEquals(emptyMap(), generator.scripts.get("AnalogInput"));

		generator.fail = true;
		try {
			service.generatePreviewData(new PreviewGenerationDTO(null), data);
			fail();
		} catch (GenerationFailedException e) {
			// The generator's RecognitionException is kept as the cause.
			assertTrue(e.getCause() instanceof RecognitionException);
		}
	}

	@Test
	public void convertsPublicationsByDeviceTypeInInputOrderAndConfigurations() {
		final Map<String, List<List<String>>> rows = new Converter().convertPublications(data);
		assertEquals(new HashSet<>(asList("AnalogInput", "Valve", "Motor")), rows.keySet());
		// Rows keep input order within their type: TT_3 stays after TT_1 and TT_2 even though V_1
		// lies between them.
		assertEquals(asList(asList("TT_1", "c1", "PosSt"), asList("TT_2", "c1", "PosSt"), asList("TT_3", "c2", "MPosR")),
				rows.get("AnalogInput"));
		assertEquals(asList(asList("c1"), asList("c2")), new Converter().convertConfigs(data));
	}

	@Test
	public void readsConfigurationNamesFromPreviewAndTemplateTables() {
		// Each created value spells out the configuration name, offset and row it was given, so
		// the assertions show what each extraction method passes.
		final TableDataExtractor<String, String> extractor = new TableDataExtractor<String, String>() {
			@Override
			protected String createPublication(final String configName, final List<String> rowData, final int offset) {
				return configName + "@" + offset + rowData;
			}

			@Override
			protected String createConfig(final String configName, final List<String> rowData, final int offset) {
				return configName + "@" + offset + rowData;
			}
		};
		final JTable previewPublications = new JTable(new Object[][] { { "TT_1", "c1", "PosSt" } }, new Object[] { "a", "c", "e" });
		final JTable previewConfigs = new JTable(new Object[][] { { "c1", "host" } }, new Object[] { "c", "h" });
		final JTable template = new JTable(new Object[][] { { 1, "TT_1" }, { 2, null } }, new Object[] { "id", "a" });

		// Both preview tables yield c1 with offset 1: the publications row takes the name from its
		// second column, the configurations row from its first.
		assertEquals(asList("c1@1[TT_1, c1, PosSt]"), extractor.getPublicationsFromPreviewTable(previewPublications));
		assertEquals(asList("c1@1[c1, host]"), extractor.getConfigFromPreviewTable(previewConfigs));
		// Template tables take the given name with offset 0 and the whole row, and a null cell
		// becomes an empty string.
		assertEquals(asList("mine@0[1, TT_1]", "mine@0[2, ]"), extractor.getPublicationsFromTemplateTable(template, "mine"));
		assertEquals(asList("mine@0[1, TT_1]", "mine@0[2, ]"), extractor.getConfigFromTemplateTable(template, "mine"));
	}

	@Test
	public void mergingPreviewsAppendsPublicationsAndNewConfigurationsInOrder() {
		// Mutable lists, because add appends into this DTO's own lists.
		final DipCmwPreviewDTO preview = new DipCmwPreviewDTO(new ArrayList<>(asList(asList("c1", "x"))),
				new ArrayList<>(asList(asList("p1"))));
		preview.add(new DipCmwPreviewDTO(asList(asList("c1", "y"), asList("c2"), asList("c2", "z")), asList(asList("p2"))));
		// A configuration is skipped only if its name was already present before the merge, so
		// (c1, y) is dropped while both c2 rows are appended; publications are always appended.
		assertEquals(asList(asList("c1", "x"), asList("c2"), asList("c2", "z")), preview.getConfigs());
		assertEquals(asList(asList("p1"), asList("p2")), preview.getPublications());

		// Ten thousand new names check that a large merge keeps the incoming order.
		final List<List<String>> many = IntStream.range(0, 10000).mapToObj(i -> asList("c" + i)).collect(Collectors.toList());
		final DipCmwPreviewDTO empty = new DipCmwPreviewDTO(new ArrayList<>(), new ArrayList<>());
		empty.add(new DipCmwPreviewDTO(many, emptyList()));
		assertTrue("new configurations are appended in order", many.equals(empty.getConfigs()));
	}
}
