package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.inject.Inject;

import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.common.utils.OlprocEventHandlerImpl;
import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * An abstract service class dedicated to the filtering of the publications based on the DPEs that are supported by the
 * specification.
 *
 * @param <E> The type of the data to be filtered
 * @param <S> The type of a single publication to be filtered for an instance in the design specification
 */
public abstract class AbstractPublicationFilterService<E, S> {

	/**
	 * Injected into the field, so warnings only work once the injector has filled it.
	 */
	@Inject
	private OlprocEventHandlerImpl eventHandler;

	/**
	 * Filters the data given in input based on the DPEs that are in the specification. The transformations of the
	 * generated data folder can be customized by overriding its abstract method.
	 * 
	 * @param data
	 *            the object storing the publications information
	 * @param tables
	 *            the tables that are used for the filtering of the publications
	 * @return the filtered publications (respectively to the design specification)
	 */
	public <T extends TableDataStorage> E filterPublications(E data, List<T> tables) {

		// Valid publications keep their input order. The transform method is not applied on this
		// path.
		List<S> validPublications = getCollection(data).stream()
		        .filter((publication) -> isValidPublication(publication, tables)).collect(Collectors.toList());
		return convertToOutput(validPublications);
	}

	/**
	 * @param data
	 *            the folder to be transformed
	 * @return the transformed folder copy (if necessary)
	 */
	public abstract E transform(E data);
	
	/**
	 * Retrieves the collection of publications to be filtered based on the generic type input object
	 * 
	 * @param data
	 *            the generic object storing the generated data
	 * @return the collection of publications to be filtered
	 */
	protected abstract List<S> getCollection(E data);
	
	/**
	 * Converts the valid publications from the collection to a generic data container
	 * @param publications the valid publications to be exported
	 * @return the data container
	 */
	protected abstract E convertToOutput(List<S> publications);
	
	/**
	 * Defines if the publication should be considered as a free code data
	 * @param publication the publication
	 * @return true if the publication should be considered as free code, false otherwise
	 */
	protected abstract boolean isFreeData(S publication);
	
	/**
	 * Retrieve the DPE alias from the publication object
	 * @param publication the publication
	 * @return the DPE alias as string
	 */	
	protected abstract String getAlias(S publication);
	
	/**
	 * Retrieve the instance type from the publication object
	 * @param publication the publication
	 * @return the instance type as string  
	 */
	protected abstract String getDeviceType(S publication);
	
	/**
	 * @param publication an element to be analyzed from the collection of publications
	 * @param tables the list of tables
	 * @return true if the publication is free data or if the device type and the alias are found in the specification,
	 *         false otherwise.
	 */
	public <T extends TableDataStorage> boolean isValidPublication(S publication, List<T> tables) {

		// Free data is kept even when the specification does not mention its device type or alias.
		if (isFreeData(publication) || isPublicationPresentInSpec(publication, tables)) {
			return true;
		}
		return false;
	}

	/**
	 * Check if the publication is present in the tables for the given DPE alias name and instance type.
	 * 
	 * @param publication the element from the collection of publications
	 * @param tables the collection of tables
	 * @return true if the publication is existing in the tables and if the DPE as well, false otherwise
	 */
	public <T extends TableDataStorage> boolean isPublicationPresentInSpec(S publication, List<T> tables) {

		String alias = this.getAlias(publication);
		String deviceType = this.getDeviceType(publication);

		// Iterating through the tables and seeing if the deviceType can be found
		for (T table : tables) {
			// Table names are compared to the device type ignoring case. Only the first matching
			// table is searched, and later tables with the same name are never checked.
			if (table.getName().equalsIgnoreCase(deviceType)) {
				return isAliasPresentInTable(table, alias);
			}
		}
		// A device type with no matching table is dropped without any warning.
		return false;

	}

	/**
	 * Takes the alias and sends it to be verified in the table, in the first two columns (containing the device type
	 * alias for the specification).
	 * 
	 * If the alias is found, then a true value is returned, false otherwise.
	 * 
	 * @param table
	 *            the table where the alias should be found
	 * @param alias
	 *            the alias that should be found
	 * @return true if the alias is found in the specific columns needed
	 */
	public <T extends TableDataStorage> boolean isAliasPresentInTable(T table, String alias) {

		// A warning is logged only when the device type table exists but the alias is missing from
		// it.
		if (!isPresentInTable(table, alias)) {
			this.eventHandler.handleWarning(
					  "Instance: " + alias + " (" + table.getName()
			          + ") does not exist in specification and will not be put to the publication.",
					  UserReportGenerator.type.PROGRAM);
			return false;
		}
		return true;
	}

	/**
	 * Checks each row, in the provided table, in the 1st and 2nd columns (referring to the settings table of the
	 * specification) for the value.
	 * 
	 * @param table
	 *            the table to be checked
	 * @param value
	 *            the value to find in the table
	 * @return true if the value is contained in the table rows (specifically for the 1st and 2nd columns), false
	 *         otherwise
	 */
	private <T extends TableDataStorage> boolean isPresentInTable(T table, String value) {

		// A table with zero rows never matches, so every publication for that device type is
		// rejected.
		return IntStream.range(0, table.getRowCount())
		        .mapToObj(
		                rowId -> isPresentInColumns(table, value, Arrays.asList(0, 1), rowId))
		        .anyMatch(present -> present);
	}

	/**
	 * 
	 * Check if the given value is present in the columns and row of the table
	 * 
	 * @param table
	 *            the table to be checked
	 * @param value
	 *            the value to be found
	 * @param columnsToCheck
	 *            the list of columns to check
	 * @param rowId
	 *            the row identified for the checking
	 * @return true if the value is present in the given row and some of the given columns, false otherwise
	 */
	private <T extends TableDataStorage> boolean isPresentInColumns(T table, String value,
	        List<Integer> columnsToCheck, int rowId) {
		// Unlike the table names, alias matching is exact and case-sensitive. Null cells do not
		// match, but a null alias fails here.
		return columnsToCheck.stream().map((columnId) -> table.getValueAt(rowId, columnId)).anyMatch(value::equals);
	}
}
