// Stand-in for the host tool's preview generator library, which is not served anywhere: the state
// of one generation session. The plain stand-in generator keeps none.
package research.ch.cern.unicos.plugins.olproc.generator.services.generation.helper;

public class GenerationSessionConfiguration {
}
