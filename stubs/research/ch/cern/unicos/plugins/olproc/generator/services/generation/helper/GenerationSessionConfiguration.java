// Stand-in for the host tool's olproc generator library, which is not served anywhere: the state
// of one generation session. The plain stand-in generator keeps none.
package research.ch.cern.unicos.plugins.olproc.generator.services.generation.helper;

public class GenerationSessionConfiguration {
}
