package ge.playapp.playdispatch.classes

/**
 * What the file store answers for a stored file; Upload is its form.
 */
interface FileUploadResponse
