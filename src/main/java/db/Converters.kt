package db

/**
 * The database's type converters. Every column of both entities is a plain SQLite type, so none
 * is needed yet.
 */
class Converters
