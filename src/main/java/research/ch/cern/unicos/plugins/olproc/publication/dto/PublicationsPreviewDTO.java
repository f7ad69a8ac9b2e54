/*
 * Wraps the rows of a publications preview. add appends another preview's rows, so the list passed
 * in must allow additions.
 */
package research.ch.cern.unicos.plugins.olproc.publication.dto;

import java.util.List;

/**
 * DTO to contain publications preview
 *
 */
public class PublicationsPreviewDTO {

	private final List<List<String>> publications;

	public PublicationsPreviewDTO(final List<List<String>> publications) {
		this.publications = publications;
	}

	public List<List<String>> getPublications() {
		return this.publications;
	}

	/**
	 * No duplicate check is made: merging the same preview twice doubles its rows.
	 */
	public void add(final PublicationsPreviewDTO src) {
		this.getPublications().addAll(src.getPublications());
	}
}
